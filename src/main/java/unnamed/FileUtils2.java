/*
 * Static helpers for file and stream work on Android: creating, copying, reading, writing and
 * deleting files and directories, GZIP compression, ZIP extraction, and reading and writing text
 * either under the external storage root or through MediaStore records. The class keeps no
 * per-call state; the only shared values are the static strings at its end, with PATH_SEPARATOR
 * joining external-storage paths and sentinelText feeding differsFromSentinel. Higher-level
 * methods route through lower ones: the two storage writers go through writeTextInternal to
 * writeExternalText, readStorageText goes to readExternalText, the URI helpers start from
 * getMediaUri, and size and deletion recurse through getSize/computeSize and deleteDirectory. Many
 * methods catch their exceptions, print the stack trace and report failure as false, null or an
 * empty string. unzipFile, copyStream, copyChars and isInsideDirectory declare checked exceptions
 * and let them reach the caller.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * All methods and fields are static, so callers use them without an instance; StorageInfo is the
 * one nested result type.
 */
public class FileUtils2
{
	/**
	 * 追加文本到存储中
	 * 
	 * @param context
	 *            上下文对象
	 * @param relativePath
	 *            相对路径
	 * @param content
	 *            要追加的内容
	 * @param contentSuffix
	 *            内容后缀
	 * @return 是否追加成功
	 */
	public static boolean appendTextToStorage(Context context, String relativePath, String content,
			String contentSuffix)
	{ long __lpfncnt = System.currentTimeMillis();
		// Append mode: true is passed on to writeExternalText, which opens the FileWriter in
		// append mode and adds contentSuffix after content; for example, content "a" with suffix
		// "\n" adds "a\n" to the end of the existing file.
		boolean resultS = writeTextInternal(context, relativePath, content, true, // true表示追加模式
				contentSuffix);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		return resultS;
		
	}
	
	/**
	 * 创建目录
	 * 
	 * @param directoryPath
	 *            要创建的目录路径
	 */
	public static void makeDirectory(String directoryPath)
	{ long __lpfncnt = System.currentTimeMillis();
		// mkdirs runs only when nothing exists at the path, so if a regular file already has that
		// name the method returns without making a directory. mkdirs also builds every missing
		// ancestor, and its false result is discarded, so the caller never learns of a failure.
		File destDir = new File(directoryPath);
		boolean isDirectoryExists = destDir.exists();
		if (!isDirectoryExists)
		{
			try
			{
				destDir.mkdirs();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
	}
	
	/**
	 * 重新创建文件
	 * 
	 * @param filePath
	 *            要创建的文件路径
	 * @param isAppend
	 *            是否追加模式
	 * @return 指定路径的文件
	 */
	public static File recreateFile(String filePath, boolean isAppend)
	{ long __lpfncnt = System.currentTimeMillis();
		// In overwrite mode an existing file is removed so that the later createNewFile yields an
		// empty file; in append mode an existing file is kept as it is.
		File file = new File(filePath);
		// 处理文件已经存在的情况
		if (!isAppend)
		{
			if (file.exists())
			{
				file.delete();
			}
			else
			{
				// 判断特定后缀文件是否存在
				File txtFile = new File(filePath + StringDecoder.decode(""));
				if (txtFile.exists())
				{
					txtFile.delete();
				}
			}
		}
		if (!file.exists())
		{
			try
			{
				// 处理文件所在的父目录不存在的情况
				File parentDir = file.getParentFile();
				// Parent directories are made first because createNewFile throws an IOException
				// when the parent is missing.
				if (parentDir != null && !parentDir.exists())
				{
					parentDir.mkdirs();
				}
				file.createNewFile();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		// The File is returned whether or not creation succeeded; errors are only printed, so a
		// caller that opens it afterwards meets the failure there.
		return file;
	}
	
	/**
	 * 解压缩字节数组到字符串
	 * 
	 * @param dataS
	 *            字节数组
	 * @return 解压缩后的字符串
	 */
	public static String gunzipToString(byte[] dataS)
	{ long __lpfncnt = System.currentTimeMillis();
		// 检查字节数组前两个字节判断是否为GZIP压缩数据
		byte[] bytesS = new byte[2];
		// Requires at least two bytes: the first two are read outside the try block, so a shorter
		// array throws before anything is caught.
		bytesS[0] = dataS[0];
		bytesS[1] = dataS[1];
		// bytesToShort joins the two bytes big-endian; for the GZIP magic pair 0x1F, 0x8B it
		// yields 0x1F00 | 0x8B = 0x1F8B. Only data starting with that pair is inflated, and
		// anything else is read as plain text.
		boolean isGzip = FileUtils2.bytesToShort(bytesS) == 0x1F8B;
		StringBuilder sbSb = new StringBuilder(); // 使用StringBuilder提高效率
		try
		{
			// 将字节数组转换为输入流
			InputStream inputStream = new ByteArrayInputStream(dataS);
			if (isGzip)
			{
				inputStream = new GZIPInputStream(inputStream);
			}
			
			// 读取字符串并解压缩
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode("")),
					1000);
			String lineS;
			// readLine drops line terminators and the lines are appended with no separator, so
			// "a\nb" comes back as "ab".
			while ((lineS = reader.readLine()) != null)
			{
				sbSb.append(lineS);
			}
			
			inputStream.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// If an exception occurs, the text gathered before it is returned, possibly empty but
		// never null.
		String texT1 = sbSb.toString();
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		return texT1;
	}
	
	/**
	 * 移除文件扩展名
	 * 
	 * @param fileNameS
	 *            文件名
	 * @return 去除扩展名后的文件名
	 */
	public static String removeExtension(String fileNameS)
	{ long __lpfncnt = System.currentTimeMillis();
		// null and "" are returned unchanged.
		if (fileNameS != null && fileNameS.length() > 0)
		{
			int taK1 = fileNameS.lastIndexOf('.');
			// The second test always holds once a dot is found. Examples: "a.tar.gz" gives
			// "a.tar", ".hidden" gives "", and "noext" falls through and is returned unchanged.
			if (taK1 > -1 && taK1 < fileNameS.length())
			{
				String textT = fileNameS.substring(0, taK1);
				__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
				return textT;
			}
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		return fileNameS;
	}
	
	/**
	 * 读取文本文件内容
	 * 
	 * @param filePath
	 *            文件路径
	 * @return 文件内容的STRING形式
	 */
	public static String readTextFile(String filePath) 
	{ long __lpfncnt = System.currentTimeMillis();
		// A null path, an empty path and a missing file all map to null, the same value a read
		// error gives, so callers cannot tell these cases apart.
		if (filePath == null || "".equals(filePath))
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return null;
		}
		File file = new File(filePath);
		if (!file.exists())
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
			return null;
		}
		
		FileInputStream is = null;
		try
		{
			is = new FileInputStream(file);
			// The stream is decoded with a charset name from StringDecoder. readStreamWithCharset
			// closes its reader, which closes is, and the finally block then closes it a second
			// time, which FileInputStream accepts.
			return readStreamWithCharset(is, StringDecoder.decode(""));
		} catch (Exception ex)
		{
			ex.printStackTrace();
		} finally
		{
			if (is != null)
			{
				try
				{
					is.close();
				} catch (IOException ex)
				{
					ex.printStackTrace();
				}
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		}
		return null;
	}
	
	/**
	 * 使用GZIP进行数据压缩
	 * 
	 * @param bytesByte
	 *            要压缩的字节数组
	 * @return 压缩数据的字节数组
	 */
	public static byte[] gzipCompress(byte[] bytesByte)
	{ long __lpfncnt = System.currentTimeMillis();
		// GZIPOutputStream writes its header when it is constructed and its trailer only when it
		// is closed.
		GZIPOutputStream out = null;
		ByteArrayOutputStream outStream = null;
		try
		{
			outStream = new ByteArrayOutputStream();
			out = new GZIPOutputStream(outStream);
			out.write(bytesByte);
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				// Closing the GZIP stream finishes the deflate data and writes the CRC and size
				// trailer. That is why the bytes are taken from outStream only after this finally
				// block; taken earlier, they would form a truncated stream.
				if (out != null)
				{
					out.close();
				}
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
			try
			{
				if (outStream != null)
				{
					outStream.close();
				}
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		// The bytes are read after both streams are closed; closing a ByteArrayOutputStream has no
		// effect, so toByteArray still works.
		byte[] dataB = (outStream != null ? outStream.toByteArray() : null);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		return dataB;
	}
	
	/**
	 * 确保新文件的创建
	 * 
	 * @param filePath
	 *            文件路径
	 * @param overwrite
	 *            是否覆盖现有文件
	 * @return 是否成功创建文件，如果文件已存在且不覆盖则返回false
	 */
	public static boolean ensureNewFile(String filePath, boolean overwrite)
	{ long __lpfncnt = System.currentTimeMillis();
		// Steps in order: an existing file is either kept (the method returns false when overwrite
		// is off) or deleted; then a path ending in the separator is refused; then missing parents
		// are made; finally createNewFile decides the result.
		File destFile = new File(filePath);
		if (destFile.exists())
		{
			boolean result;
			if (!overwrite)
			{
				result = false;
				System.out.println(StringDecoder.decode("") + filePath + StringDecoder.decode(""));
				__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
				return result;
			}
			else
			{
				destFile.delete();
			}
		}
		// A trailing separator names a directory rather than a file, so a path such as
		// "/sdcard/out/" returns false here.
		if (filePath.endsWith(File.separator))
		{
			boolean result = false;
			System.out.println(StringDecoder.decode("") + filePath + StringDecoder.decode(""));
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
			return result;
		}
		// filePath must include a parent directory, because getParentFile() is dereferenced
		// without a null check. If mkdirs returns false, the method stops and returns false.
		if (!destFile.getParentFile().exists())
		{
			System.out.println(StringDecoder.decode(""));
			if (!destFile.getParentFile().mkdirs())
			{
				boolean result = false;
				System.out.println(StringDecoder.decode(""));
				__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
				return result;
			}
		}
		try
		{
			// createNewFile returns false when something appeared at the path after the checks
			// above, and that case is reported as failure.
			if (destFile.createNewFile())
			{
				System.out.println(StringDecoder.decode("") + filePath + StringDecoder.decode(""));
			}
			else
			{
				boolean result = false;
				System.out.println(StringDecoder.decode("") + filePath + StringDecoder.decode(""));
				__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
				return result;
			}
		} catch (IOException e)
		{
			e.printStackTrace();
			boolean result = false;
			System.out.println(StringDecoder.decode("") + filePath + StringDecoder.decode(""));
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
			return result;
		}
		
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		return true;
	}
	
	/**
	 * 加载APK的图标
	 * 
	 * @param context
	 *            上下文对象
	 * @param apkFileS
	 *            APK文件的路径
	 * @return Drawable对象，表示应用程序的图标
	 */
	public static Drawable loadApkIcon(Context context, String apkFileS) 
	{ long __lpfncnt = System.currentTimeMillis();
		// getPackageArchiveInfo parses an APK that need not be installed. It returns null for an
		// archive it cannot read, and that leads to a null result.
		PackageManager pmanager = context.getPackageManager();
		PackageInfo infoInfo = pmanager.getPackageArchiveInfo(apkFileS, PackageManager.GET_ACTIVITIES);
		
		if (infoInfo != null)
		{
			ApplicationInfo appInfo = infoInfo.applicationInfo;
			
			// For an archive parsed this way, loadIcon resolves resources through sourceDir and
			// publicSourceDir, so both are pointed at the APK file before loading.
			appInfo.sourceDir = apkFileS;
			appInfo.publicSourceDir = apkFileS;
			
			try
			{
				// An OutOfMemoryError while decoding a large icon is caught and turned into a null
				// result.
				Drawable dNULLNULL = appInfo.loadIcon(pmanager);
				__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}	
				return dNULLNULL;
			} catch (OutOfMemoryError e)
			{
				e.printStackTrace();
			}
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return null;
	}
	
	/**
	 * 异步追加文本到文件
	 * 
	 * @param pathS
	 *            目标文件路径
	 * @param content
	 *            要写入文件的内容
	 */
	public static void appendTextAsync(final String pathS, final String content)
	{ long __lpfncnt = System.currentTimeMillis();
		// 交由任务执行器执行写入
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run()
			{
				long __lpfncnt = System.currentTimeMillis();
				// Runs writeText in append mode on a ThreadUtil worker. The caller returns at once
				// and gets no result, and write errors are only printed on that worker.
				writeText(pathS, content, true);
				__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551636L){System.out.println(__lpfncnt + "");}
			}
		});
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
	}
	
	/**
	 * 将字节数组写入文件
	 * 
	 * @param data
	 *            要写入文件的字节数组
	 * @param fileNameS
	 *            要写入的文件路径
	 * @return true 写入成功，false 写入失败
	 */
	public static boolean writeBytesToFile(byte[] data, String fileNameS)
	{ long __lpfncnt = System.currentTimeMillis();
		boolean ifSU = false;
		try
		{
			// recreateFile in overwrite mode removes any existing file and makes the parent
			// directories, so the stream below starts from an empty file.
			File file = recreateFile(fileNameS, false);
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			fileOutputStream.write(data);
			fileOutputStream.flush();
			fileOutputStream.close();
			// true is set only after write, flush and close all succeed; every exception type is
			// caught and printed, which leaves false.
			ifSU = true;
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (SecurityException e)
		{
			e.printStackTrace();
		} catch (IOException ex)
		{
			ex.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		return ifSU;
	}
	
	/**
	 * 保存Bitmap到指定路径的文件
	 * 
	 * @param bitmap
	 *            要保存的Bitmap对象
	 * @param path
	 *            保存Bitmap的路径
	 * @param format
	 *            保存的格式
	 * @return 是否保存成功
	 */
	public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format)
	{ long __lpfncnt = System.currentTimeMillis();
		// A null or recycled bitmap is refused before any file is touched, so an existing file at
		// path survives that case.
		if (bitmap == null || bitmap.isRecycled())
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
			return false;
		}
		boolean ifSU = false;
		try
		{
			// recreateFile clears the old file and creates the parents; the returned File is not
			// needed because the stream reopens the same path.
			recreateFile(path, false);
			OutputStream stream = new FileOutputStream(path);
			// Quality 100 is the highest setting, and PNG, being lossless, ignores it. The result
			// is compress's own success flag.
			ifSU = bitmap.compress(format, 100, stream);
			stream.close();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		return ifSU;
	}
	
	/**
	 * 获取给定目录下的所有文件路径
	 * 
	 * @param dirS
	 *            指定目录路径
	 * @return 目录下所有文件的路径列表，目录不存在时返回null
	 */
	public static ArrayList<String> listFilePaths(String dirS) 
	{ long __lpfncnt = System.currentTimeMillis();
		// A missing path, or a path that is a regular file, returns null, while an existing empty
		// directory returns an empty list.
		ArrayList<String> filePathS = new ArrayList<String>();
		try
		{
			File dirFile = new File(dirS);
			// 检查目录是否存在以及是否为目录
			if (!dirFile.exists() || (dirFile.exists() && !dirFile.isDirectory()))
			{
				__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
				return null;
			}
			// 获取目录下所有文件并添加路径到列表中
			File file[] = dirFile.listFiles();
			// Only direct children that are regular files are listed; subdirectories are neither
			// added nor descended into. If listFiles returns null, the exception from file.length
			// is caught and the empty list is returned.
			for (int i = 0; i < file.length; i++)
			{
				if (file[i].isFile())
				{
					filePathS.add(file[i].getAbsolutePath());
				}
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return filePathS;
	}
	
	/**
	 * 格式化日期时间
	 * 
	 * @param context
	 *            上下文对象
	 * @param millis
	 *            要格式化的时间戳
	 * @return 格式化后的日期和时间字符串
	 */
	public static String formatDateTime(Context context, long millis)
	{ long __lpfncnt = System.currentTimeMillis();
		// Both formats follow the device locale and its 12/24-hour setting, and the date part and
		// time part for the same millis value are joined by a single space.
		DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
		DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
		Date date = new Date(millis);
		String sS = dateFormat.format(date) + " " + timeFormat.format(date);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return sS;
	}
	
	/**
	 * 格式化文件大小为字符串表示
	 * 
	 * @param fileSize
	 *            文件大小（字节）
	 * @return 格式化后的文件大小字符串
	 */
	public static String formatFileSize(long fileSize)
	{ long __lpfncnt = System.currentTimeMillis();
		// Thresholds are binary: 1,073,741,824 bytes (1024^3) and above is scaled by that amount,
		// 1,048,576 and above by 1024^2, 1024 and above by 1024, and smaller sizes are shown as a
		// raw byte count. All the constants fit in an int, and the division is done in float.
		if (fileSize >= 1024 * 1024 * 1024)
		{
			String sS = String.format(StringDecoder.decode(""), (float) fileSize / (1024 * 1024 * 1024));
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return sS;
		}
		if (fileSize >= 1024 * 1024)
		{
			float valueF = (float) fileSize / (1024 * 1024);
			// For the two middle ranges, the format string is chosen by whether the scaled value
			// exceeds 100. For example, 157,286,400 bytes is 150.0 after scaling and takes the
			// first string, while 5,242,880 bytes is 5.0 and takes the second.
			String sS = String.format(StringDecoder.decode(valueF > 100 ? "" : ""), valueF);
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return sS;
		}
		if (fileSize >= 1024)
		{
			float valueF = (float) fileSize / 1024;
			String sS = String.format(StringDecoder.decode(valueF > 100 ? "" : ""), valueF);
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return sS;
		}
		// Below 1024 the long itself, not a float, is passed to the format.
		String sS = String.format(StringDecoder.decode(""), fileSize);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return sS;
	}
	
	/**
	 * 计算文件或目录的大小
	 * 
	 * @param fileOrDir
	 *            要计算大小的文件或目录的File对象
	 * @param fiFi
	 *            过滤器，只计算满足条件的文件大小
	 * @return 文件或目录的大小（字节数）
	 */
	public static long computeSize(File fileOrDir, FilenameFilter fiFi)
	{ long __lpfncnt = System.currentTimeMillis();
		// Returns 0 for null or missing input. A file's size is its length; a directory adds up
		// its children, and the directory entry itself is not counted.
		long sizeS = 0;
		if (fileOrDir == null || !fileOrDir.exists())
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return 0;
		}
		if (!fileOrDir.isDirectory())
		{
			sizeS = fileOrDir.length();
		}
		else
		{
			// The filter applies only at this top level. Children are summed through getSize,
			// which calls back here with a null filter, so everything beneath an accepted
			// subdirectory is counted. Example: a filter accepting only "logs", under a root
			// holding logs/a (10 bytes), logs/old/b (5) and c (7), gives 15. A null array, as from
			// an unreadable directory, gives 0.
			File fileFiLE[] = fileOrDir.listFiles(fiFi);
			if (fileFiLE == null)
			{
				__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
				return 0;
			}
			for (File eaFiLE : fileFiLE)
			{
				// 递归调用
				sizeS += FileUtils2.getSize(eaFiLE);
			}
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return sizeS;
	}
	
	/**
	 * 复制文件内容
	 * 
	 * @param srcFileName
	 *            源文件名
	 * @param destOutFileName
	 *            目标文件名
	 */
	public static void copyFileContent(String srcFileName, String destOutFileName)
	{ long __lpfncnt = System.currentTimeMillis();
		FileInputStream in = null;
		FileOutputStream out = null;
		// A missing source ends the call silently, without creating the target.
		File srcFile = new File(srcFileName);
		// 判断源文件是否存在
		if (!srcFile.exists())
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
			return;
		}
		
		File outFile = new File(destOutFileName);
		// 确保目标文件存在，如果不存在则创建
		if (!outFile.exists())
		{
			// The target and its parent directories are created before copying; if creation fails,
			// the call ends without copying.
			outFile.getParentFile().mkdirs();
			try
			{
				outFile.createNewFile();
			} catch (Exception e)
			{
				e.printStackTrace();
				__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
				return;
			}
		}
		
		try
		{
			in = new FileInputStream(srcFile);
			// Opening FileOutputStream without append truncates any existing target, so the copy
			// replaces the old content rather than adding to it.
			out = new FileOutputStream(outFile);
			byte[] buffer = new byte[4096];
			int read = 0;// 读取的内容
			// read returns -1 at end of stream and 0 only for an empty buffer, so with this
			// 4096-byte buffer the > 0 test stops at the same point.
			while ((read = in.read(buffer)) > 0)
			{ // 读取大于0就是读到东西了
				out.write(buffer, 0, read);
			}
		} catch (Exception ir)
		{
			// io exception
		} finally
		{
			// 关闭输入输出流
			if (in != null)
			{
				try
				{
					in.close();
				} catch (Exception e)
				{
				}
				;
			}
			if (out != null)
			{
				try
				{
					// Any copy error is swallowed and both streams are still closed here, so the
					// target may hold a partial copy and the caller gets no signal.
					out.flush();
					out.close();
				} catch (Exception e)
				{
				}
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		}
	}
	
	/**
	 * 删除标记文件
	 * 
	 * @param directory
	 *            目录路径
	 */
	public static void deleteMarkerFile(String directory)
	{ long __lpfncnt = System.currentTimeMillis();
		// Removes the marker, whose name comes from StringDecoder, inside the given directory,
		// undoing ensureMarkerFile; the directory itself is left in place.
		File markerFile = new File(directory, StringDecoder.decode(""));
		if (markerFile.exists())
		{
			try
			{
				markerFile.delete();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
	}
	
	/**
	 * 确保标记文件的存在
	 * 
	 * @param directory
	 *            目录路径
	 */
	public static void ensureMarkerFile(String directory)
	{ long __lpfncnt = System.currentTimeMillis();
		// The directory is made first because createNewFile needs an existing parent. An existing
		// marker is left untouched, so calling this again changes nothing.
		File dir = new File(directory);
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		File markerFile = new File(directory, StringDecoder.decode(""));
		if (!markerFile.exists())
		{
			try
			{
				markerFile.createNewFile();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
	}
	
	/**
	 * 获取文件的扩展名
	 * 
	 * @param fileNameS
	 *            文件名
	 * @return 文件的扩展名，如果没有扩展名则返回空字符串
	 */
	public static String getFileExtension(String fileNameS)
	{ long __lpfncnt = System.currentTimeMillis();
		// Takes everything after the last dot: "a.tar.gz" gives "gz", "name." gives "", and a name
		// with no dot gives "". A null name throws. A dot in a directory part also counts, so
		// "dir.d/file" gives "d/file".
		int dotTok = fileNameS.lastIndexOf('.');
		if (dotTok != -1)
		{
			String sS = fileNameS.substring(dotTok + 1, fileNameS.length());
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return sS;
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return "";
	}
	
	/**
	 * 复制字符到输出流中
	 * 
	 * @param fame
	 *            输入流
	 * @param out
	 *            输出流
	 * @return 复制的字符数量
	 * @throws IOException
	 */
	private static int copyChars(Reader fame, Writer out) throws IOException
	{ long __lpfncnt = System.currentTimeMillis();
		// Copies in 4096-char chunks until read returns -1 and returns the number of chars moved;
		// neither stream is closed here, which is left to the caller.
		char[] bMsg = new char[1024 * 4];
		int read = 0;
		int totalT = 0;
		while (-1 != (read = fame.read(bMsg)))
		{
			out.write(bMsg, 0, read);
			totalT += read;
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		return totalT;
	}
	
	/**
	 * 读取文件的字节内容
	 * 
	 * @param fileS
	 *            文件路径
	 * @return 文件内容的字节数组
	 */
	public static byte[] readFileBytes(String fileS)
	{ long __lpfncnt = System.currentTimeMillis();
		// Returns null when the file cannot be opened. The array is sized from file.length(), read
		// once before reading and cast to int, and it is filled by a single read call.
		byte[] bytes = null;
		try
		{
			File file = new File(fileS);
			FileInputStream fstream;
			fstream = new FileInputStream(file);
			DataInputStream in = new DataInputStream(fstream);
			BufferedInputStream bin = new BufferedInputStream(in);
			bytes = new byte[(int) file.length()];
			bin.read(bytes);
			fstream.close();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (SecurityException e)
		{
			e.printStackTrace();
		} catch (IOException ex)
		{
			ex.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return bytes;
	}
	
	/**
	 * 将文本内容写入指定路径的文件
	 * 
	 * @param context
	 *            上下文对象
	 * @param relativePath
	 *            相对路径，文件在外部存储中的路径
	 * @param content
	 *            要写入的文本内容
	 * @param isAppend
	 *            是否追加到文件中
	 * @param suffix
	 *            追加时的内容后缀
	 * @return 是否写入成功
	 */
	private static boolean writeExternalText(Context context, String relativePath, String content,
			boolean isAppend, String suffix)
	{ long __lpfncnt = System.currentTimeMillis();
		// The target is the external storage root, then a folder name from StringDecoder, then
		// relativePath, joined with PATH_SEPARATOR. readExternalText builds the same path, so text
		// written here can be read back there.
		String filePath = Environment.getExternalStorageDirectory().getPath() + PATH_SEPARATOR + StringDecoder.decode("")
				+ PATH_SEPARATOR + relativePath;
		FileWriter writer = null;
		try
		{
			File file = new File(filePath);
			File parentDir = file.getParentFile();
			// Missing parent folders are made first, since FileWriter does not create directories.
			if (parentDir != null && !parentDir.exists())
			{
				parentDir.mkdirs();
			}
			writer = new FileWriter(file, isAppend);
			// 如果是追加内容，则加上内容后缀
			if (isAppend)
			{
				// The suffix is added only in append mode; in overwrite mode it is ignored, which
				// is why writeTextToStorage can pass an empty one.
				content += suffix;
			}
			writer.write(content);
			// The full path and the text being written are logged through AdLogger before the
			// flush.
			AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + filePath + StringDecoder.decode("")
					+ content);
			writer.flush();
			// true is returned before the finally block closes the writer; a failure on close is
			// only printed and does not change the result.
			return true;
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			if (writer != null)
			{
				try
				{
					writer.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551640L){System.out.println(__lpfncnt + "");}
		}
		return false;
	}
	
	/**
	 * 解压缩ZIP文件到指定目标目录
	 * 
	 * @param zipFullPathS
	 *            ZIP文件全路径
	 * @param outDirS
	 *            输出目录的路径
	 * @throws Exception
	 *             在解压缩过程中可能抛出的异常
	 */
	@SuppressWarnings("rawtypes")
	public static void unzipFile(String zipFullPathS, String outDirS) throws Exception
	{ long __lpfncnt = System.currentTimeMillis();
		// Entries are written under outDirS. Failures opening the archive or writing an entry are
		// not caught here, so the exception reaches the caller and extraction stops partway
		// through.
		ZipFile zipFile = new ZipFile(zipFullPathS);
		Enumeration entries = zipFile.entries();
		
		while (entries.hasMoreElements())
		{
			ZipEntry entryZipEntry = (ZipEntry) entries.nextElement();
			String outPath = entryZipEntry.getName();
			// Empty names, and names containing a decoded string from StringDecoder, are skipped
			// without extraction.
			if (TextUtils.isEmpty(outPath) || outPath.contains(StringDecoder.decode("")))
			{
				continue;
			}
			outPath = (outDirS + File.separator + outPath);
			// Each target must resolve inside outDirS after canonicalisation, so an entry such as
			// "../x" resolves outside and is skipped.
			if (!isInsideDirectory(outDirS + File.separator, outPath))
			{
				continue;
			}
			if (entryZipEntry.isDirectory())
			{
				File file = new File(outPath);
				if (!file.exists())
				{
					file.mkdirs();
				}
			}
			else
			{
				// The joined path always contains at least the separator added above, so cutting
				// at the last separator gives the directory part. Parents are made before the
				// stream opens because FileOutputStream cannot create them.
				String dirS = outPath.substring(0, outPath.lastIndexOf(File.separator));
				
				File fileFiLE = new File(dirS);
				if (!fileFiLE.exists())
				{
					fileFiLE.mkdirs();
				}
				// An existing file at outPath is truncated and replaced by the entry's bytes.
				BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outPath));
				// 读写文件
				BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(entryZipEntry));
				int readedBytes;
				byte[] buf = new byte[1024];
				while ((readedBytes = bufferedInputStream.read(buf)) != -1)
				{
					bufferedOutputStream.write(buf, 0, readedBytes);
				}
				// Closing the buffered stream flushes its last partial buffer; without this close,
				// the tail of each file would be lost.
				bufferedOutputStream.close();
			}
		}
		zipFile.close();
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
	}
	
	/**
	 * Compares canonical paths, so "." and ".." segments and symbolic links are resolved before
	 * the test. The separator added to the prefix stops a sibling such as "/data/outX" from
	 * matching the base "/data/out", while "/data/out/a" matches. getCanonicalPath may throw an
	 * IOException, which passes up to unzipFile.
	 */
	private static boolean isInsideDirectory(String baseDir, String path) throws IOException
	{
		String basePath = new File(baseDir).getCanonicalPath();
		String targetPath = new File(path).getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}
	
	/**
	 * 将文本内容写入到指定路径的文件
	 * 
	 * @param context
	 *            上下文对象
	 * @param relativePath
	 *            相对路径，文件在外部存储中的路径
	 * @param content
	 *            要写入的文本内容
	 * @return 是否写入成功
	 */
	public static boolean writeTextToStorage(Context context, String relativePath, String content)
	{ long __lpfncnt = System.currentTimeMillis();
		// Overwrite mode: FileWriter truncates the file, and the empty suffix is never appended.
		boolean resultS = writeTextInternal(context, relativePath, content, false, // false表示覆盖模式
				"");
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		return resultS;
	}
	
	/**
	 * 查询Uri对应记录中的单个字段值
	 * 
	 * @param context
	 *            上下文对象
	 * @param uri
	 *            Uri对象
	 * @return 字段值，如果找不到则返回null
	 */
	private static String queryUriInfo(Context context, Uri uri)
	{ long __lpfncnt = System.currentTimeMillis();
		// Asks the resolver for one column named by StringDecoder and returns it from the first
		// row only; no row, or a null cursor, gives null. The finally block closes the cursor on
		// every path, including the early return.
		Cursor cursor = null;
		try
		{
			String[] projectionS = new String[]{StringDecoder.decode("")};
			cursor = context.getContentResolver().query(uri, projectionS, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{
				return cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
			}
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551640L){System.out.println(__lpfncnt + "");}
		}
		
		return null;
	}
	
	/**
	 * 读取存储中的文本内容
	 * 
	 * @param context
	 *            上下文对象
	 * @param relativePath
	 *            相对路径，文件在外部存储中的路径
	 * @return 文件的文本内容
	 */
	public static String readStorageText(Context context, String relativePath)
	{ long __lpfncnt = System.currentTimeMillis();
		// Delegates to readExternalText, so it reads the same external folder that
		// writeExternalText writes and returns "" rather than null when the file cannot be read.
		String unescapeEmptyString = readExternalText(context, relativePath);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551640L){System.out.println(__lpfncnt + "");}
		return unescapeEmptyString;
	}
	
	/**
	 * 复制输入流内容到输出流
	 * 
	 * @param in
	 *            输入流
	 * @param out
	 *            输出流
	 * @return 复制的字节数
	 * @throws IOException
	 *             在复制过程中可能发生的IO异常
	 */
	public static int copyStream(InputStream in, OutputStream out) throws IOException
	{ long __lpfncnt = System.currentTimeMillis();
		// Copies in 4 KiB chunks until end of stream, returns the byte count and leaves both
		// streams open for the caller. The count is an int, so more than Integer.MAX_VALUE bytes
		// wraps it negative.
		byte[] bb = new byte[1024 * 4];
		int read = 0; // 读取的内容
		int totaltotal = 0;
		while (-1 != (read = in.read(bb)))
		{
			out.write(bb, 0, read);
			totaltotal += read;
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		return totaltotal;
	}
	
	/**
	 * 获取文件或目录的大小，包括所有子文件夹和文件
	 * 
	 * @param fileOrDir
	 *            文件或目录
	 * @return 文件或目录的大小
	 */
	public static long getSize(File fileOrDir)
	{ long __lpfncnt = System.currentTimeMillis();
		// A null filter counts every entry. computeSize in turn calls getSize for each child, so
		// the two methods recurse together through the whole tree.
		long sizeS = FileUtils2.computeSize(fileOrDir, null);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return sizeS;
	}
	
	/**
	 * 获取外部存储的路径
	 * 
	 * @return 外部存储的绝对路径
	 */
	public static String getExternalPath()
	{ long __lpfncnt = System.currentTimeMillis();
		String externalPathS = Environment.getExternalStorageDirectory().getPath();
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		return externalPathS;
	}
	
	/**
	 * 将文本写入存储中的文件
	 * 
	 * @param context
	 *            当前应用的上下文
	 * @param relativePath
	 *            相对路径，表示要写入文件的路径
	 * @param content
	 *            要写入文件的内容
	 * @param isAppend
	 *            是否以追加模式写入文件
	 * @param contentSuffix
	 *            内容的后缀
	 * @return 是否成功写入文件
	 */
	private static boolean writeTextInternal(Context context, String relativePath, String content, boolean isAppend,
			String contentSuffix)
	{ long __lpfncnt = System.currentTimeMillis();
		// Both public storage writers pass through here to writeExternalText, so changing the
		// target here changes both of them.
		boolean resultS = writeExternalText(context, relativePath, content, isAppend, contentSuffix);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		return resultS;
	}
	
	/**
	 * 将指定资产文件复制到内部存储目录中
	 * 
	 * @param context 上下文对象
	 * @param assetName 资产文件的名称
	 * @return 复制资产文件到内部存储的路径，如果无法打开资产文件则为null
	 */
	public static String copyAssetToFile(Context context, String assetName)
	{ long __lpfncnt = System.currentTimeMillis();
		// The asset is opened before the target path is worked out, so a missing asset leaves
		// myDir null and the method returns null without touching the private folder.
		String myDir = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try
		{
			is = context.getAssets().open(assetName);
			
			// getMediaPathForAsset creates the private folder, empties any earlier copy and
			// returns the absolute target path.
			myDir = FileUtils2.getMediaPathForAsset(context, assetName);
			fos = new FileOutputStream(new File(myDir));
			byte[] buffer = new byte[1024];
			int length = 0;
			while ((length = is.read(buffer)) != -1)
			{
				fos.write(buffer, 0, length);
				// Each chunk is flushed as it is written; the copy is complete only after the
				// finally block closes fos.
				fos.flush();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				if (null != is)
					is.close();
				if (null != fos)
					fos.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		}
		// If a failure occurs after the path was set, the path is still returned even though the
		// file may be incomplete or empty.
		return myDir;
	}
	
	/**
	 * 检查字符串是否与内部保存的参照文本不同
	 * 
	 * @param textT
	 *            要检查的字符串
	 * @return 如果字符串与参照文本不同则返回true，否则返回false
	 */
	public static boolean differsFromSentinel(String textT)
	{ long __lpfncnt = System.currentTimeMillis();
		// Compares against the static sentinelText; a null argument throws NullPointerException
		// because equals is called on it.
		boolean BooLEAN_FalsE = !textT.equals(sentinelText);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		return BooLEAN_FalsE;
	}
	
	/**
	 * 获取指定路径的父级路径
	 * 
	 * @param pathS
	 *            输入的路径字符串
	 * @return 父级路径字符串
	 */
	public static String getParentPath(String pathS)
	{ long __lpfncnt = System.currentTimeMillis();
		// Splits on '/' only, not on File.separator: "/a/b/c.txt" gives "/a/b", "/file" gives "",
		// and a name with no slash also gives "".
		int lastSlashTok = pathS.lastIndexOf('/');
		if (lastSlashTok != -1)
		{
			String sS = pathS.substring(0, lastSlashTok);
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return sS;
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return "";
	}
	
	/**
	 * 获取指定资产文件在应用私有目录中对应的文件路径
	 * 
	 * @param context    上下文对象
	 * @param assetName  资产文件的名称
	 * @return 文件路径
	 */
	private static String getMediaPathForAsset(Context context, String assetName) 
	{
		long __lpfncnt = System.currentTimeMillis();
		// chaXun starts as a decoded string but is always replaced by the absolute path below
		// before it is used.
		String chaXun = StringDecoder.decode("");
		// getDir returns an app-private directory and creates it if needed, so the exists check
		// below is a second guard.
		String myDirparentPath = context.getDir(StringDecoder.decode(""),
				Context.MODE_PRIVATE).getAbsolutePath();
		File myDir = new File(myDirparentPath);
		try
		{
			if (!myDir.exists())
			{
				myDir.mkdirs();
			}
			// assetName is appended as given, so a name with subfolders points below directories
			// that are not created here.
			myDir = new File(myDirparentPath + File.separator + assetName);
			if (myDir.exists())
			{
				// An earlier copy is deleted and recreated empty so the caller's stream starts
				// from zero bytes; when there is no earlier copy, nothing is created here and the
				// caller's FileOutputStream makes the file.
				myDir.delete();
				myDir.createNewFile();
			}
		} catch (IOException e1)
		{
			e1.printStackTrace();
		}
		chaXun = myDir.getAbsolutePath();
		// Logs the resolved path, which is the same value that is returned.
		Log.i(StringDecoder.decode(""), StringDecoder.decode("")
				+ chaXun);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return chaXun;
	}

	/**
	 * 获取文件名部分
	 * @param fullFileName 完整文件名
	 * @return 最后一个'/'之后的部分，若不含'/'则返回空字符串
	 */
	public static String getFileName(String fullFileName)
	{ long __lpfncnt = System.currentTimeMillis();
		// A path with no '/' gives "" rather than the input: "a/b.txt" gives "b.txt", "b.txt"
		// gives "", and "dir/" gives "".
		int lastSlash = fullFileName.lastIndexOf('/');
		if (lastSlash != -1)
		{
			String sS = fullFileName.substring(lastSlash + 1);
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return sS;
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return "";
	}
	
	/**
	 * 判断指定路径的文件是否存在
	 * @param pathS 文件路径
	 * @return true: 存在，false: 不存在
	 */
	public static boolean fileExists(String pathS)
	{ long __lpfncnt = System.currentTimeMillis();
		// new File(null) throws NullPointerException, which is caught here, so a null path reports
		// false instead of throwing.
		try
		{
			File no_file_exists = null;
			no_file_exists = new File(pathS);
			boolean ifExistS = true;
			ifExistS = no_file_exists.exists();
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
			return ifExistS;
		} catch (Exception e)
		{
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		return false;
	}
	
	/**
	 * 判断指定路径的文件是否存在于AssetManager资源中
	 * @param context 上下文对象
	 * @param fileName 文件路径
	 * @return true: 存在，false: 不存在
	 */
	public static boolean assetExists(Context context, String fileName)
	{ long __lpfncnt = System.currentTimeMillis();
		// Existence is tested by opening the asset: a missing asset makes open throw, which is
		// caught and printed and leaves false.
		InputStream is = null;
		boolean ifExistS = false;
		try
		{
			AssetManager assets = context.getAssets();
			if (assets != null)
				is = assets.open(fileName);
			ifExistS = true; // 走到这儿则说明打开时未抛出异常
			
		} catch (Exception ex)
		{
			ex.printStackTrace();
		} finally
		{
			try
			{
				// The stream is used only for the probe and is closed straight away.
				if (is != null)
					is.close();
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		// The asset name is logged on every call, whatever the result.
		Log.i(StringDecoder.decode(""), StringDecoder.decode("")
				+ fileName);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return ifExistS;
	}
	
	/**
	 * 判断外部存储状态是否与预设值一致
	 * @return true: 一致，false: 不一致
	 */
	public static boolean matchesExternalStorageState()
	{ long __lpfncnt = System.currentTimeMillis();
		// The decoded constant is the receiver of equals, so a null state gives false instead of
		// throwing.
		String state = Environment.getExternalStorageState();
		boolean stateMatches = StringDecoder.decode("").equals(state);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		return stateMatches;
	}
	
	/**
	 * 将内容写入由URI指定的文本文件
	 * @param context         上下文对象
	 * @param name            文件名
	 * @param content         要写入文本文件的内容
	 * @param isAppend        是否进行追加（true：追加，false：覆盖）
	 * @param contentSuffix   追加时的内容后缀
	 * @return 是否写入成功
	 */
	private static boolean writeTextViaUri(Context context, String name, String content, boolean isAppend, String contentSuffix)
	{ long __lpfncnt = System.currentTimeMillis();
		// getMediaUri finds or inserts the MediaStore record, so a null result means both the
		// lookup and the insert failed.
		Uri uri = getMediaUri(context, name);
		if (uri == null)
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551640L){System.out.println(__lpfncnt + "");}
			return false;
		}
		if (AdLogger.isEnabled())
		{
			// queryUriInfo runs only when logging is enabled, so no extra resolver query is made
			// otherwise.
			AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + queryUriInfo(context, uri) + StringDecoder.decode("")
					+ uri.toString());
		}
		OutputStream os = null;
		FileChannel fileChannel = null;
		try
		{
			if (isAppend)
			{
				// Append and overwrite each open the URI with a mode string from StringDecoder;
				// only the append branch adds the suffix to the content.
				os = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(""));
				content += contentSuffix;
			}
			else
			{
				os = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(""));
			}
			if (os != null)
			{
				// The cast requires the resolver to return a FileOutputStream, because the
				// FileChannel is taken from it.
				fileChannel = ((FileOutputStream) os).getChannel();
				if (!isAppend)
				{
					// Truncating first removes bytes beyond the new length: writing "xy" from
					// position 0 over an old "abcdef" would otherwise leave "xycdef".
					fileChannel.truncate(0); // 如果是非追加模式，则清空文件内容
				}
				// getBytes uses the platform default charset, which is UTF-8 on Android. true is
				// returned before the finally block closes the stream and the channel.
				fileChannel.write(ByteBuffer.wrap(content.getBytes()));
				
				return true;
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			if (os != null)
			{
				try
				{
					os.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (fileChannel != null)
			{
				try
				{
					fileChannel.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551640L){System.out.println(__lpfncnt + "");}
		}
		return false;
	}
	
	/**
	 * 在MediaStore中获取指定文件名的文件的内容Uri
	 * @param context         上下文对象
	 * @param name            文件名
	 * @return  文件的内容Uri。如果不存在，则会新建一个文件，之后再返回其Uri。如果处理过程中出现异常，返回null
	 */
	public static Uri getMediaUri(Context context, String name) 
	{
		long __lpfncnt = System.currentTimeMillis();
		ContentResolver resolver = context.getContentResolver();
		Uri uri = null;
		// The volume name for the content URI is chosen by SDK level (Q and above, or below), each
		// taken from StringDecoder.
		Uri contentUri = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? MediaStore.Files
				.getContentUri(StringDecoder.decode("")) : MediaStore.Files
				.getContentUri(StringDecoder.decode(""));
		Cursor cursor = null;
		try
		{
			// Looks up records matching the name through a selection with one bound argument,
			// projecting two columns.
			cursor = resolver.query(
					contentUri,
					new String[] { StringDecoder.decode(""),
							StringDecoder.decode("") },
					StringDecoder.decode(""),
					new String[] { name }, null);

			// Only the first matching row is used, so with duplicate names the first row the
			// provider returns wins; its id becomes a per-item content URI, with the volume chosen
			// by the same SDK test.
			if (cursor != null && cursor.moveToFirst())
			{
				int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
				long id = cursor.getLong(columnIndex);

				// use the id to get the Uri
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				{
					uri = MediaStore.Files.getContentUri(StringDecoder.decode(""), id);
				} else
				{
					uri = MediaStore.Files.getContentUri(StringDecoder.decode(""), id);
				}
			} else
			{
				// 未查询到记录时插入新记录
				ContentValues values = new ContentValues();
				// With no match, a new record is inserted holding the name, a second value from
				// StringDecoder and a location under the Documents directory; the inserted URI is
				// returned, or null if the insert fails.
				values.put(StringDecoder.decode(""), name);
				values.put(StringDecoder.decode(""), StringDecoder.decode(""));

				// Both SDK branches build the location as Documents plus a decoded subfolder,
				// under a key from StringDecoder.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				{
					values.put(
							StringDecoder.decode(""),
							Environment.DIRECTORY_DOCUMENTS + File.separator
									+ StringDecoder.decode(""));
				} else
				{
					values.put(
							StringDecoder.decode(""),
							Environment.DIRECTORY_DOCUMENTS + File.separator
									+ StringDecoder.decode(""));
				}

				uri = resolver.insert(contentUri, values);
			}
		} catch (Exception ex)
		{
			// Any failure in the query or insert is printed and yields null; the finally block
			// closes the cursor in every case.
			ex.printStackTrace();
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551640L){System.out.println(__lpfncnt + "");}
		}
		return uri;
	}
	
	/**
	 * 写入文本到指定路径的文件
	 * @param pathS        文件路径
	 * @param content         要写入文件的内容
	 * @param isAppend        是否进行追加（true：追加，false：覆盖）
	 */
	public static void writeText(String pathS, String content, boolean isAppend)
	{ long __lpfncnt = System.currentTimeMillis();
		try
		{
			// Parent directories and the file are created before writing. With isAppend false the
			// FileWriter truncates the file; with true it writes at the end. Text is encoded with
			// the platform default charset.
			File file = new File(pathS);
			File dirFile = file.getParentFile();
			if (dirFile != null)
			{
				dirFile.mkdirs();
			}
			if (!file.exists())
			{
				file.createNewFile();
			}
			
			final FileWriter writer = new FileWriter(pathS, isAppend);
			writer.write(content);
			writer.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
	}
	
	/**
	 * 追加写入文本到指定路径的文件
	 * @param fileS        文件路径
	 * @param content         要写入文件的内容
	 */
	public static void appendText(String fileS, String content)
	{ long __lpfncnt = System.currentTimeMillis();
		// Synchronous counterpart of appendTextAsync: the write happens on the calling thread.
		writeText(fileS, content, true);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
	}

	/**
	 * 将输入流写入指定文件
	 * @param in         输入流
	 * @param file       目标文件
	 * @return 是否写入成功
	 */
	public static boolean writeStreamToFile(InputStream in, File file)
	{ long __lpfncnt = System.currentTimeMillis();
		try
		{
			// Deleting first makes the target a fresh file; the FileOutputStream below would also
			// truncate it.
			if (file.exists())
			{
				file.delete();
			}
			FileOutputStream out = new FileOutputStream(file);
			try
			{
				byte[] buffer = new byte[1024 * 4];
				int bytesRead;
				// Loops until read returns -1; a read of zero bytes keeps the loop going.
				while ((bytesRead = in.read(buffer)) >= 0)
				{
					out.write(buffer, 0, bytesRead);
				}
			} finally
			{
				out.flush();
				try
				{
					// sync asks the OS to push the written bytes to storage before close; a
					// failure there is ignored, so the method still reports success.
					out.getFD().sync();
				} catch (IOException e)
				{
				}

				out.close();
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
			// The input stream is not closed here; copyFile closes its own.
			return true;
		} catch (IOException e)
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
			return false;
		}
	}
	
	/**
	 * 读取原始资源文件开头的内容（最多128字节）
	 * @param context      当前的Context对象
	 * @param resourceId   资源ID
	 * @return 读取到的文件内容（已去除首尾空白）
	 */
	public static String readRawResource(Context context, int resourceId)
	{ long __lpfncnt = System.currentTimeMillis();
		String textS = null;
		if (context == null)
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return null;
		}
		InputStream inputStream = null;
		try
		{
			// openRawResource throws for an unknown ID; because Throwable is caught below, that
			// case also ends as null.
			inputStream = context.getResources().openRawResource(resourceId);
			if (inputStream != null)
			{
				// At most 128 bytes from a single read are used, so the result is only the start
				// of the resource; longer content is cut off, and a short read can give fewer
				// bytes.
				byte[] buffer = new byte[128];
				int read = inputStream.read(buffer);
				if (read > 0)
				{
					// The bytes are decoded with the platform default charset and trimmed; a
					// zero-length resource leaves null.
					textS = new String(buffer, 0, read).trim();
				}
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				if (inputStream != null)
				{
					inputStream.close();
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return textS;
	}
	
	/**
	 * 直接向文件写入文本内容，文件不存在时自动创建
	 * @param pathS  	    文件路径
	 * @param content         要写入文件的内容
	 */
	public static void overwriteText(String pathS, String content)
	{ long __lpfncnt = System.currentTimeMillis();
		FileOutputStream fos;
		try
		{
			// FileOutputStream creates or truncates the file but not its parent directories, so a
			// missing parent makes the write fail and the error is only printed.
			fos = new FileOutputStream(pathS);
			fos.write(content.getBytes());
			fos.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
	}
	
	/**
	 * 获取外部文件目录，不可用时返回内部文件目录
	 * @param context  上下文对象
	 * @param type     目录类型
	 * @return 外部文件目录对象
	 */
	public static File getExternalFilesDirOrInternal(Context context, String type)
	{ long __lpfncnt = System.currentTimeMillis();
		// getExternalFilesDir returns null when shared storage is unavailable, and the app's
		// internal files directory is used in that case.
		File file = context.getExternalFilesDir(type);
		if (file == null)
		{
			file = context.getFilesDir();
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551640L){System.out.println(__lpfncnt + "");}
		return file;
	}
	
	/**
	 * 删除指定路径的文件
	 * @param pathS  	    文件路径
	 * @return 删除操作是否成功
	 */
	public static boolean deleteFile(String pathS)
	{ long __lpfncnt = System.currentTimeMillis();
		// Null or blank paths and missing files return false. delete also fails on a non-empty
		// directory, so this removes only files and empty directories.
		if (pathS == null || "".equals(pathS.trim()))
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
			return false;
		}
		File fileFiLE = new File(pathS);
		boolean ifDeleted = false;
		if (fileFiLE.exists())
			ifDeleted = fileFiLE.delete();
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		return ifDeleted;
	}
	
	/**
	 * 将字节数组转换为短整型
	 * @param data  	    字节数组
	 * @return 转换后的短整型
	 */
	public static int bytesToShort(byte[] data)
	{ long __lpfncnt = System.currentTimeMillis();
		// data[0] is sign-extended before the shift, so the result is signed: 0x1F, 0x8B gives
		// 0x1F8B (8075), while 0xFF, 0x00 gives -256 rather than 65280. Only the first two bytes
		// are read, and an array with fewer than two throws.
		int resultS = (data[0] << 8) | (data[1] & 0xff);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		return resultS;
	}
	
	/**
	 * 复制文件到目标位置
	 * @param srcFile      源文件
	 * @param dstFile      目标文件
	 * @return 复制操作是否成功
	 */
	public static boolean copyFile(File srcFile, File dstFile)
	{ long __lpfncnt = System.currentTimeMillis();
		boolean ifSucesS = false;
		try
		{
			// A missing source throws FileNotFoundException, which is caught and gives false.
			// writeStreamToFile deletes and rewrites dstFile, and the input is closed here once it
			// returns.
			InputStream in = new FileInputStream(srcFile);
			try
			{
				ifSucesS = writeStreamToFile(in, dstFile);
			} finally
			{
				in.close();
			}
		} catch (IOException e)
		{
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		return ifSucesS;
	}
	
	/**
	 * 读取文件内容
	 * @param filePath  	 文件路径
	 * @return 文件内容的字符串
	 */
	public static String readFileText(String filePath)
	{ long __lpfncnt = System.currentTimeMillis();
		String contentS = "";
		FileInputStream fis = null;
		try
		{
			// A missing file gives "" (the initial value), not null. readStreamText picks the
			// charset from the byte-order mark and ends each line with a newline.
			fis = new FileInputStream(filePath);
			contentS = readStreamText(fis);
		} catch (FileNotFoundException ex)
		{
			ex.printStackTrace();
		}finally
		{
			if (fis != null)
			{
				try
				{
					fis.close();
				} catch (IOException ex)
				{
					ex.printStackTrace();
				}
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		}
		return contentS;
	}
	
	/**
	 * 读取外部存储中指定文件的文本内容
	 * @param context      上下文
	 * @param fileName  文件名
	 * @return 文本内容
	 */
	public static String readExternalText(Context context, String fileName)
	{ long __lpfncnt = System.currentTimeMillis();
		// Builds the same path as writeExternalText, so it reads what the storage writers
		// produced.
		String filePath = Environment.getExternalStorageDirectory().getPath() + PATH_SEPARATOR + StringDecoder.decode("")
			+ PATH_SEPARATOR + fileName;
		FileInputStream inputStream = null;
		try
		{
			File file = new File(filePath);
			
			File parentDir = file.getParentFile();
			// The parent folders are created even on a read, so a first read leaves an empty
			// folder tree behind.
			if (parentDir != null && !parentDir.exists())
			{
				parentDir.mkdirs();
			}
			
			// canRead is false for a missing file, which leads to the empty-string return.
			boolean isreadable = file.canRead();
			if (isreadable)
			{
				inputStream = new FileInputStream(file);
				// The buffer is sized from the file length at this moment and decoded as UTF-8.
				byte[] bMsg = new byte[(int) file.length()];
				inputStream.read(bMsg); // 单次read不保证读满整个缓冲区
				String str = new String(bMsg, StandardCharsets.UTF_8);
				
				// The path and the whole text are logged before returning.
				AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + filePath + StringDecoder.decode("")
						+ str);
				
				return str;
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551640L){System.out.println(__lpfncnt + "");}
		}
		return "";
	}
	
	/**
	 * 将指定的资产文件复制到内部存储
	 * @param context     当前的Context对象
	 * @param assetName   资产文件的名称
	 * @return 复制后的文件路径
	 */
	public static String copyAssetToInternal(Context context, String assetName)
	{ long __lpfncnt = System.currentTimeMillis();
		InputStream in = null;
		FileOutputStream out = null;
		
		try
		{
			in = context.getAssets().open(assetName);
			// openFileOutput writes into the app's files directory with MODE_PRIVATE, replacing
			// any earlier copy. The name must not contain a path separator, because openFileOutput
			// rejects that with an IllegalArgumentException, which is not caught.
			out = context.openFileOutput(assetName, Context.MODE_PRIVATE);
			
			byte[] buffer = new byte[1024];
			int length = 0;
			while ((length = in.read(buffer)) != -1)
			{
				out.write(buffer, 0, length);
				out.flush();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				if (in != null)
				{
					in.close();
				}
				if (out != null)
				{
					out.close();
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		
		// The path is returned on every path through the method, including after a failed copy.
		File file = new File(context.getFilesDir(), assetName);
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return file.getPath();
	}
	
	/**
	 * 提取给定字符串中的扩展名
	 * @param strStr   给定字符串
	 * @return 提取到的扩展名
	 */
	public static String extractExtension(String strStr)
	{ long __lpfncnt = System.currentTimeMillis();
		// Null and empty input come back unchanged.
		if (strStr == null || strStr.length() <= 0)
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
			return strStr;
		}
		
		int dotTok = strStr.lastIndexOf('.');
		// A dot that is missing or in the last position leaves the whole input: "a.tar.gz" gives
		// "gz", but "name." and "name" return themselves. getFileExtension gives "" for both of
		// those instead.
		if (dotTok > -1 && dotTok < strStr.length() - 1)
		{
			String sS = strStr.substring(dotTok + 1);
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
			return sS;
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		return strStr;
	}
	
	/**
	 * 删除目录
	 * @param dirS    目录的绝对路径
	 * @return 删除操作是否成功
	 */
	public static boolean deleteDirectory(String dirS)
	{ long __lpfncnt = System.currentTimeMillis();
		// A trailing separator is added before the checks; a missing path or a regular file
		// returns false without deleting anything.
		if (!dirS.endsWith(File.separator))
			dirS = dirS + File.separator;
		File dirFile = new File(dirS);
		if ((!dirFile.exists()) || (!dirFile.isDirectory()))
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return false;
		}
		boolean ifTrueS = true;
		
		File[] files = dirFile.listFiles();
		// Files go through deleteFile and subdirectories recurse. The first failure stops the loop
		// and returns false, leaving the remaining entries and the directory itself in place.
		for (int i = 0; i < files.length; i++)
		{
			if (files[i].isFile())
			{
				ifTrueS = FileUtils2.deleteFile(files[i].getAbsolutePath());
				if (!ifTrueS)
					break;
			}
			else
			{
				ifTrueS = FileUtils2.deleteDirectory(files[i].getAbsolutePath());
				if (!ifTrueS)
					break;
			}
		}
		if (!ifTrueS)
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return false;
		}

		// The directory is removed only after all its children are gone, since delete fails on a
		// non-empty directory.
		boolean ifTrueSsSs = dirFile.delete();
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return ifTrueSsSs;
	}
	
	/**
	 * 删除目录及其内容
	 * @param directoryPath   目录的路径
	 * @return 删除操作是否成功
	 */
	public static boolean deleteDirContents(String directoryPath)
	{ long __lpfncnt = System.currentTimeMillis();
		if (directoryPath == null || "".equals(directoryPath))
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
			return false;
		}
		
		File directory = new File(directoryPath);
		if (!directory.exists())
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
			return false;
		}
		
		// Only direct children are removed, and deleteFile cannot remove a non-empty subdirectory,
		// so nested content survives. Example: a directory holding a.txt and sub/x loses a.txt,
		// keeps sub, and then fails its own delete, returning false.
		if (directory.isDirectory())
		{
			File[] files = directory.listFiles();
			for (File file : files)
			{
				// 不判断返回值，哪怕文件删除失败仍然继续尝试删除目录自身
				FileUtils2.deleteFile(file.getAbsolutePath());
			}
		}
		
		// For a regular-file path the child loop is skipped and the file itself is deleted.
		boolean ifDeleted = directory.delete();
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551637L){System.out.println(__lpfncnt + "");}
		return ifDeleted;
	}

	/**
	 * 获取SD卡的存储信息
	 * @return SD卡的存储信息
	 */
	@SuppressWarnings("deprecation")
	public static StorageInfo getStorageInfo()
	{ long __lpfncnt = System.currentTimeMillis();
		StorageInfo storageInfoo = null;
		String memoryStatuS = Environment.getExternalStorageState();
		
		// Storage info is built only when the state equals a decoded constant; otherwise null is
		// returned.
		if (memoryStatuS.equals(StringDecoder.decode("")))
		{
			File pathFile = Environment.getExternalStorageDirectory();
			try
			{
				StatFs stat = new StatFs(pathFile.getPath());
				
				// The int-based StatFs getters are widened to long before multiplying, so
				// 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes without int overflow.
				long blockCount = stat.getBlockCount();
				long blockSize = stat.getBlockSize();
				long availableBlocks = stat.getAvailableBlocks();
				long freeBlocksS = stat.getFreeBlocks();

				storageInfoo = new StorageInfo();
				// totalBytes covers all blocks, and availableBytes only the blocks available to
				// applications.
				storageInfoo.totalBytes = blockCount * blockSize;
				storageInfoo.availableBytes = availableBlocks * blockSize;
			} catch (IllegalArgumentException ex)
			{
				ex.printStackTrace();
			}
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return storageInfoo;
	}
	
	/**
	 * 返回去除了扩展名后的文本片段
	 * @param pathS       文件路径
	 * @return 去除扩展名后的文本片段
	 */
	static public String trimExtension(String pathS)
	{ long __lpfncnt = System.currentTimeMillis();
		// Searches the whole path for the last dot and returns "" when there is none, unlike
		// removeExtension, which returns the input; "dir.d/file" gives "dir".
		int dotTok = pathS.lastIndexOf(".");
		if (dotTok != -1)
		{
			String textT3 = pathS.substring(0, dotTok);
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
			return textT3;
		}
		__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551638L){System.out.println(__lpfncnt + "");}
		return "";
	}
	
	/**
	 * 从给定的 URI 中读取文本内容
	 * @param context 上下文对象
	 * @param name  文件名
	 * @return 读取到的文本内容
	 */
	private static String readTextFromUri(Context context, String name)
	{ long __lpfncnt = System.currentTimeMillis();
		// getMediaUri inserts a record when no row matches the name, so a read can also create
		// one.
		Uri uri = getMediaUri(context, name);
		if (uri == null)
		{
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551640L){System.out.println(__lpfncnt + "");}
			return "";
		}
		if (AdLogger.isEnabled())
		{
			AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + queryUriInfo(context, uri) + StringDecoder.decode("")
					+ uri.toString());
		}
		InputStream is = null;
		try
		{
			is = context.getContentResolver().openInputStream(uri);
			// Lines are decoded with the platform default charset and each gets a "\n" appended,
			// so "a\r\nb" becomes "a\nb\n", with a newline after the last line as well.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder builder = new StringBuilder();
			String readLineS;
			while ((readLineS = reader.readLine()) != null)
			{
				builder.append(readLineS).append("\n");
			}
			return builder.toString();
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			if (is != null)
			{
				try
				{
					is.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551640L){System.out.println(__lpfncnt + "");}
		}
		return "";
	}
	
	/**
	 * Reads the whole stream into a String with the named charset, copying through copyChars into
	 * a StringWriter. Closing the reader also closes is. An unknown charset name or a read error
	 * is printed and gives null.
	 */
	public static String readStreamWithCharset(InputStream is, String charset) 
	{ long __lpfncnt = System.currentTimeMillis();
		StringWriter writer = null;
		InputStreamReader reader = null;
		try
		{
			writer = new StringWriter();
			reader = new InputStreamReader(is, charset);
			FileUtils2.copyChars(reader, writer);
			
			return writer.toString();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		} finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				} catch (IOException ex)
				{
					ex.printStackTrace();
				}
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		}
		return null;
	}
	
	/**
	 * 从输入流中读取文本数据，按开头的字节标记选择字符集
	 * 
	 * @param inputStream 要读取的输入流
	 * @return 从输入流中读取到的文本数据
	 */
	public static String readStreamText(InputStream inputStream)
	{ long __lpfncnt = System.currentTimeMillis();
		BufferedReader reader = null;
		String contentS = "";
		try
		{
			BufferedInputStream buffStream = new BufferedInputStream(inputStream);
			// mark followed by reset after peeking three bytes rewinds the stream, so the
			// byte-order mark stays in what the reader decodes; the mark limit of 4 covers the 3
			// bytes peeked.
			buffStream.mark(4);
			byte[] first3bytes = new byte[3];
			// A stream shorter than three bytes leaves the rest of the array zero, which matches
			// none of the marks and takes the last branch.
			buffStream.read(first3bytes);//读取文档的前三个字节以判断文档类型。
			buffStream.reset();
			
			// The leading pairs EF BB BF, FF FE, FE FF and FF FF each select a charset named by
			// StringDecoder. FF FE is tested before FE FF, and any other start falls to the
			// default branch.
			if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB
			        && first3bytes[2] == (byte) 0xBF)
			{// EF BB BF 开头
				reader = new BufferedReader(new InputStreamReader(buffStream, StringDecoder
				        .decode("")));
			}
			else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE)
			{ // FF FE 开头
				reader = new BufferedReader(new InputStreamReader(buffStream, StringDecoder
				        .decode("")));
			}
			else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF)
			{
				reader = new BufferedReader(new InputStreamReader(buffStream, StringDecoder
				        .decode("")));
			}
			else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF)
			{
				reader = new BufferedReader(new InputStreamReader(buffStream, StringDecoder
				        .decode("")));
			}
			else
			{
				reader = new BufferedReader(new InputStreamReader(buffStream, StringDecoder
				        .decode("")));
			}
			
			// Every line, including the last, gets a "\n", so "a\r\nb" reads as "a\nb\n"; an empty
			// stream gives "".
			String strLineStrLine = reader.readLine();
			
			while (strLineStrLine != null)
			{
				contentS += strLineStrLine + "\n";
				strLineStrLine = reader.readLine();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			__lpfncnt = System.currentTimeMillis() - __lpfncnt; if (__lpfncnt > 1741259551639L){System.out.println(__lpfncnt + "");}
		}
		return contentS;
	}
	
	/**
	 * Joins the external storage root, the folder and the relative path in writeExternalText and
	 * readExternalText.
	 */
	public static final String PATH_SEPARATOR = StringDecoder.decode("");
	public static final String SHARED_TEXT = StringDecoder.decode("");
	/**
	 * Reference text for differsFromSentinel; it is private and static but not final.
	 */
	private static String sentinelText = StringDecoder.decode("");
	
	/**
	 * Result holder filled by getStorageInfo, with both fields given in bytes.
	 */
	public static class StorageInfo
	{
		public long totalBytes;
		public long availableBytes;
	}
	
}
