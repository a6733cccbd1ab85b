/* Stand-in for GDT's ad size (the placeholder is sized by its container). */
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
