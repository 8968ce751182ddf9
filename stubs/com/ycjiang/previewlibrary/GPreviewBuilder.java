// Stand-in for ZoomPreviewPicture (not served): the preview's page indicator kinds.
package com.ycjiang.previewlibrary;

public class GPreviewBuilder {
    public enum IndicatorType {
        Dot,
        Number
    }
}
