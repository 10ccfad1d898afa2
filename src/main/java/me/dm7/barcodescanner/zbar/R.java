package me.dm7.barcodescanner.zbar;

public final class R {
    private R(){}
    public static final class attr {
        private attr(){}
        public static final int borderAlpha = 0x7f030043;
        public static final int borderColor = 0x7f030044;
        public static final int borderLength = 0x7f030045;
        public static final int borderWidth = 0x7f030046;
        public static final int cornerRadius = 0x7f0300bc;
        public static final int finderOffset = 0x7f03010a;
        public static final int laserColor = 0x7f03013f;
        public static final int laserEnabled = 0x7f030140;
        public static final int maskColor = 0x7f03018f;
        public static final int roundedCorner = 0x7f0301c1;
        public static final int shouldScaleToFill = 0x7f0301cb;
        public static final int squaredFinder = 0x7f0301da;
    }

    public static final class color {
        private color(){}
        public static final int viewfinder_border = 0x7f0500e7;
        public static final int viewfinder_laser = 0x7f0500e8;
        public static final int viewfinder_mask = 0x7f0500e9;
    }

    public static final class integer {
        private integer(){}
        public static final int viewfinder_border_length = 0x7f0a000f;
        public static final int viewfinder_border_width = 0x7f0a0010;
    }

    public static final class styleable {
        private styleable(){}
        public static final int[] BarcodeScannerView = {
                0x7f030043,
                0x7f030044,
                0x7f030045,
                0x7f030046,
                0x7f0300bc,
                0x7f03010a,
                0x7f03013f,
                0x7f030140,
                0x7f03018f,
                0x7f0301c1,
                0x7f0301cb,
                0x7f0301da
        };
        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;
    }

}
