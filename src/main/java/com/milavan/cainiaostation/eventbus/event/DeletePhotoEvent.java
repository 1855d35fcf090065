package com.milavan.cainiaostation.eventbus.event;

/**
 * Asks the subscribers to remove the photo at the given path.
 */
public class DeletePhotoEvent {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
