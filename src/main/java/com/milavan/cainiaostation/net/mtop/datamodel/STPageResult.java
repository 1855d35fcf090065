package com.milavan.cainiaostation.net.mtop.datamodel;

/**
 * A result wrapper for one page of a list: the page's model plus the paging counters.
 */
public class STPageResult<T> extends STResultModel<T> {

    private int currentPage;
    private int pageSize;
    private int totalCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
