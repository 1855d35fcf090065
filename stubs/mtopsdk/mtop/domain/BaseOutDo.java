// Stand-in for the MTOP gateway SDK (mtopsdk): base of every response envelope, parsed from the
// gateway's answer by RemoteBusiness.
package mtopsdk.mtop.domain;

public abstract class BaseOutDo implements IMTOPDataObject {

    public abstract Object getData();
}
