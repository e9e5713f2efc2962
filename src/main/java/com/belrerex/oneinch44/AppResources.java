/*
 * Integer resource ids, grouped by resource type in nested classes, that the activities pass to
 * setContentView, findViewById, MediaPlayer.create and resource URIs. Every field is public and
 * static but not final, so any code can reassign one. Each nested class has a private constructor,
 * so these classes only hold values and are never instantiated.
 */
package com.belrerex.oneinch44;

public final class AppResources {
    private AppResources() {
    }

    /**
     * Color ids are int handles, not ARGB values, so they must be resolved through the resources
     * API before they can be used as colors.
     */
    public static final class color {
        public static int bg = 2131034147;
        public static int black = 2131034148;
        public static int ic_launcher_background = 2131034222;
        public static int title = 2131034902;
        public static int txtcolor = 2131034905;
        public static int white = 2131034906;

        private color() {
        }
    }

    /**
     * Drawable ids work like the colors: ints that identify images, not the images themselves.
     */
    public static final class drawable {
        public static int a = 2131165225;
        public static int aa = 2131165226;
        public static int aaa = 2131165227;
        public static int aaaa = 2131165228;
        public static int aaaaa = 2131165229;
        public static int amozeshnasb = 2131165309;
        public static int b = 2131165312;
        public static int baseline_download_24 = 2131165313;
        public static int borderlands = 2131165314;
        public static int borderlandss = 2131165315;
        public static int button = 2131165324;
        public static int dastan = 2131165344;
        public static int ic_launcher_foreground = 2131165368;
        public static int oneinch = 2131165455;
        public static int poshtibani = 2131165456;
        public static int progress_bar_states = 2131165457;

        private drawable() {
        }
    }

    /**
     * View ids looked up with findViewById. For example, MainActivity wires gallery, shabihsaz,
     * gameplay, dasatn and button7 to MenuClickListener, and every activity pads the view with id
     * main for the system bars.
     */
    public static final class id {
        public static int button1 = 2131230825;
        public static int button10 = 2131230826;
        public static int button11 = 2131230827;
        public static int button2 = 2131230828;
        public static int button3 = 2131230829;
        public static int button4 = 2131230830;
        public static int button5 = 2131230831;
        public static int button6 = 2131230832;
        public static int button7 = 2131230833;
        public static int button8 = 2131230834;
        public static int dasatn = 2131230876;
        public static int film = 2131230929;
        public static int gallery = 2131230944;
        public static int gameplay = 2131230945;
        public static int imageView = 2131230969;
        public static int link = 2131230990;
        public static int main = 2131230994;
        public static int progress_bar = 2131231108;
        public static int save = 2131231123;
        public static int shabihsaz = 2131231147;
        public static int standardBanner = 2131231175;
        public static int start = 2131231176;
        public static int textView2 = 2131231223;
        public static int text_view_button = 2131231227;
        public static int total = 2131231241;
        public static int tv = 2131231254;
        public static int viewPager = 2131231266;

        private id() {
        }
    }

    /**
     * Layout ids, one per screen; each activity passes its own to setContentView, for example
     * MainActivity3 uses activity_main3.
     */
    public static final class layout {
        public static int activity_gallery = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_main2 = 2131427358;
        public static int activity_main3 = 2131427359;
        public static int activity_main4 = 2131427360;
        public static int activity_main5 = 2131427361;
        public static int activity_main6 = 2131427362;
        public static int activity_splash = 2131427363;
        public static int item = 2131427383;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    /**
     * Raw resource ids: MainActivity2 passes music to MediaPlayer.create, and MainActivity3
     * appends filmamozeshnasb to an android.resource URI for its VideoView.
     */
    public static final class raw {
        public static int filmamozeshnasb = 2131689472;
        public static int music = 2131689473;

        private raw() {
        }
    }

    /**
     * String ids; the dialog text in MainActivity is written inline rather than read through
     * these.
     */
    public static final class string {
        public static int app_name = 2131755036;
        public static int button12 = 2131755047;
        public static int button13 = 2131755048;
        public static int button14 = 2131755049;
        public static int button15 = 2131755050;
        public static int button16 = 2131755051;
        public static int button9 = 2131755059;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_JamesBond = 2131820633;
        public static int Theme_JamesBond = 2131821101;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
