package com.milavan.cainiaostation.net.mtop.photo.upload;

import java.io.Serializable;

public class UploadPhoto implements Serializable {
}
