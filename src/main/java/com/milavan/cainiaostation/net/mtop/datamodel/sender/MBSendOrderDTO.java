package com.milavan.cainiaostation.net.mtop.datamodel.sender;

import com.milavan.cainiaostation.net.domain.ShareContentDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.sender.MBStationBasicDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Adds addresses, transit steps, carrier and station to the simple order. Every field type here
 * must also be Serializable, or Java serialization of the order throws NotSerializableException.
 */
public class MBSendOrderDTO extends MBSimpleSendOrderDTO implements Serializable {


    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3329501303219794782L;

    private String complaintLink;
    private ShareContentDTO shareContent;
    private MBAddressInfoItem receiver;
    private MBAddressInfoItem sender;
    private List<MBLogisticTransitItem> transitList;
    private MBLogisticsCompanyDTO logisticsCompany;

    private MBStationBasicDTO stationInfo;

    /**
     * @return the complaintLink
     */
    public String getComplaintLink() {
        return complaintLink;
    }

    /**
     * @param complaintLink the complaintLink to set
     */
    public void setComplaintLink(String complaintLink) {
        this.complaintLink = complaintLink;
    }

    /**
     * @return the shareContent
     */
    public ShareContentDTO getShareContent() {
        return shareContent;
    }

    /**
     * @param shareContent the shareContent to set
     */
    public void setShareContent(ShareContentDTO shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * @return the receiver
     */
    public MBAddressInfoItem getReceiver() {
        return receiver;
    }

    /**
     * @param receiver the receiver to set
     */
    public void setReceiver(MBAddressInfoItem receiver) {
        this.receiver = receiver;
    }

    /**
     * @return the sender
     */
    public MBAddressInfoItem getSender() {
        return sender;
    }

    /**
     * @param sender the sender to set
     */
    public void setSender(MBAddressInfoItem sender) {
        this.sender = sender;
    }

    /**
     * @return the transitList
     */
    public List<MBLogisticTransitItem> getTransitList() {
        // Returns the stored list itself, not a copy, so changes made by the caller show up in
        // this order. The list is null until set.
        return transitList;
    }

    /**
     * @param transitList the transitList to set
     */
    public void setTransitList(List<MBLogisticTransitItem> transitList) {
        // Keeps the caller's list by reference.
        this.transitList = transitList;
    }

    /**
     * @return the logisticsCompany
     */
    public MBLogisticsCompanyDTO getLogisticsCompany() {
        return logisticsCompany;
    }

    /**
     * @param logisticsCompany the logisticsCompany to set
     */
    public void setLogisticsCompany(MBLogisticsCompanyDTO logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public MBStationBasicDTO getStationInfo() {
        return stationInfo;
    }

    public void setStationInfo(MBStationBasicDTO stationInfo) {
        this.stationInfo = stationInfo;
    }
}
