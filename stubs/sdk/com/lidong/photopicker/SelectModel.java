package com.lidong.photopicker;

/** Stand-in for the photopicker library's SelectModel (not served by the registry): pick one photo or several. */
public enum SelectModel {
    SINGLE, MULTI
}
