/*
 * Holds fixed Android resource identifiers for a color, an icon, three views, a layout and three
 * strings, grouped by resource type in nested classes as Android's R classes are. Each value must
 * match the identifier the packaged resources actually carry, or lookups find the wrong resource
 * or none.
 */
package edu.cmu.pocketsphinx.demo;

public final class R2 {
    public static final class color {
        public static final int white=0x7f070000;
    }
    public static final class drawable {
        public static final int icon=0x7f0200b8;
    }
    public static final class id {
        public static final int Button01=0x7f0800ce;
        public static final int EditText01=0x7f0800cc;
        public static final int PerformanceText=0x7f0800cd;
    }
    public static final class layout {
        public static final int main=0x7f03001a;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
        public static final int performance_text=0x7f060002;
    }
}
