/*
 * Response data for the division query: wraps one AddressAreaMainDO, exposed through its getter
 * and setter, which stays null until set.
 */
package com.milavan.cainiaostation.net.mtop.address;

import com.milavan.cainiaostation.net.domain.AddressAreaMainDO;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopCnwirelessCNAddressServiceQueryDivisionResponseData implements IMTOPDataObject {

    private AddressAreaMainDO data;

    public AddressAreaMainDO getData() {
        return data;
    }

    public void setData(AddressAreaMainDO data) {
        this.data = data;
    }
}
