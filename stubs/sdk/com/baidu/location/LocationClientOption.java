package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption (not served by the registry). The
 * options are kept; LocationClient reads whether GPS may be used and whether an address is wanted.
 * Coordinates are the WGS84 ones Android gives whatever coordinate type is asked for.
 */
public class LocationClientOption {
    /** The SDK's location modes, spelled as the SDK spells them. */
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String addrType;
    String coorType;
    boolean openGps = true;
    boolean needAddress;
    boolean needLocationDescribe;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
        if ("all".equals(addrType)) {
            needAddress = true;
        }
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }
}
