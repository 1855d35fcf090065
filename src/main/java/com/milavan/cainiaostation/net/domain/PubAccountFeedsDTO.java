/*
 * Holds one public-account feed entry in public fields. publishTime keeps the raw date, while
 * publishTimeFmt is a separate text form that nothing here derives from it.
 */
package com.milavan.cainiaostation.net.domain;

import java.io.Serializable;
import java.util.Date;

public class PubAccountFeedsDTO implements Serializable{
    public long pubAccountId;
    public String pubAccountName;
    public int status;
    public int feedType;
    public String title;
    public String link;
    public String smallPicUrl;
    public String bigPicUrl;
    public Date publishTime;
    public String moreLink;
    public String publishTimeFmt;

}
