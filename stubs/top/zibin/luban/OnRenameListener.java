// Stand-in for Luban's OnRenameListener: the output file name for a source path.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
