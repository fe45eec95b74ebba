package com.framework.utilityframe;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 2131231182;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017263;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2132082697;
        public static final int AppTheme = 2132082698;

        private style() {
        }
    }

    private R() {
    }
}
