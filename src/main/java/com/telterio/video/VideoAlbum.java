package com.telterio.video;

import com.telterio.model.GalleryPhotoAlbum;

/**
 * A video bucket; same shape as a photo album.
 */
public class VideoAlbum extends GalleryPhotoAlbum {
}
