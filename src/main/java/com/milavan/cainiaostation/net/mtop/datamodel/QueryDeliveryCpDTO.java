/*
 * Carries one logistics option (aging, name and code strings) as an MTOP data object, filled
 * through either constructor or the setters; isEqual compares two options by code alone.
 */
package com.milavan.cainiaostation.net.mtop.datamodel;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryDeliveryCpDTO implements IMTOPDataObject {
    public QueryDeliveryCpDTO() {

    }

    public QueryDeliveryCpDTO(String aging, String cpName, String cpCode) {
        this.aging = aging;
        this.cpName = cpName;
        this.cpCode = cpCode;
    }

    //时效
    private String aging;

    //物流名称
    private String cpName;

    //物流code
    private String cpCode;

    public String getAging() {
        return aging;
    }

    public void setAging(String aging) {
        this.aging = aging;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    /**
     * Matches on cpCode only: true when the argument is non-null and its cpCode is non-null and
     * equal to this cpCode. Aging and cpName are ignored, so two entries with code "A" and
     * different names match. A null code on the argument never matches.
     */
    public boolean isEqual(QueryDeliveryCpDTO queryDeliveryCpDTO) {

        if (queryDeliveryCpDTO != null) {
            if (queryDeliveryCpDTO.getCpCode() != null && queryDeliveryCpDTO.getCpCode().equals(getCpCode())) {
                return true;
            }
            return false;
        }
        return false;
    }
}
