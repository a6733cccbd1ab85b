/* Stand-in for Shuzilm's (cn.shuzilm) device id callback. */
package cn.shuzilm.core;

public interface Listener {
    void handler(String ids);
}
