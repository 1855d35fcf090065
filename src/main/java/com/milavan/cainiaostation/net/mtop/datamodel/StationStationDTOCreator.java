/*
 * Lets Android rebuild StationStationDTO objects from a Parcel through its Parcel constructor and
 * create typed arrays of them.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

final class StationStationDTOCreator implements Parcelable.Creator<StationStationDTO> {
    @Override
    public StationStationDTO createFromParcel(Parcel source) {
        return new StationStationDTO(source);
    }

    @Override
    public StationStationDTO[] newArray(int size) {
        return new StationStationDTO[size];
    }
}
