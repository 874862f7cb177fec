package com.lidong.photopicker;

/**
 * Stand-in for the photopicker library's ImageCaptureManager (not served by the registry). The
 * app only declares fields of this type; taking a photo is done by PhotoPickerActivity.
 */
public class ImageCaptureManager {
}
