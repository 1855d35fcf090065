// Stand-in for the MTOP gateway SDK (mtopsdk): marker for request and data objects. See RemoteBusiness.
package mtopsdk.mtop.domain;

public interface IMTOPDataObject {
}
