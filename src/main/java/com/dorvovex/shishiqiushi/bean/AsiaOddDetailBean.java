/*
 * Holds a response with an error message and a data entity that wraps a list of detail rows, all
 * behind private fields with plain getters and setters. Each row mixes string odds, handicap and
 * color flag values with int paging values: start and end row, current page, page size, total rows
 * and total pages. The paging values repeat in every row rather than sitting once on the list, so
 * any row can be read for them. No error code field is declared here.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class AsiaOddDetailBean {

    private String errmsg;
    private DataEntity data;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an AsiaOddDetailBean instance.
     */
    public static class DataEntity {

        /**
         * detailList is null until set, so callers iterating it must handle that case.
         */
        private List<DetailListEntity> detailList;

        /**
         * Returns the stored list itself, so changes made through the returned list show up in
         * this entity.
         */
        public List<DetailListEntity> getDetailList() {
            return detailList;
        }

        /**
         * Keeps the given list reference, so later changes the caller makes to that list are
         * visible here.
         */
        public void setDetailList(List<DetailListEntity> detailList) {
            this.detailList = detailList;
        }

        /**
         * Each row keeps its paging ints at 0 until set, so a row that never received them reports
         * page 0 of 0 pages.
         */
        public static class DetailListEntity {
            private int startRow;
            private int endRow;
            private String bookZhName;
            /**
             * The color flag fields are strings whose values are not interpreted in this class.
             */
            private String curHomeColorFlg;
            private String matchId;
            private int currentPage;
            private String curHomeOdd;
            /**
             * date is held as a string, so any date arithmetic or time ordering needs parsing
             * first.
             */
            private String date;
            private String curGuestOdd;
            private int pageSize;
            private String bid;
            private String currentHandicapColorFlg;
            private int totalRows;
            private String curGuestColorFlg;
            private String currentHandicap;
            private int totalPages;

            /**
             * Getters return fields as stored, and the int getters give 0 for fields never set.
             */
            public int getStartRow() {
                return startRow;
            }

            /**
             * Setters accept any value, including null or negative numbers, without checks.
             */
            public void setStartRow(int startRow) {
                this.startRow = startRow;
            }

            public int getEndRow() {
                return endRow;
            }

            public void setEndRow(int endRow) {
                this.endRow = endRow;
            }

            public String getBookZhName() {
                return bookZhName;
            }

            public void setBookZhName(String bookZhName) {
                this.bookZhName = bookZhName;
            }

            public String getCurHomeColorFlg() {
                return curHomeColorFlg;
            }

            public void setCurHomeColorFlg(String curHomeColorFlg) {
                this.curHomeColorFlg = curHomeColorFlg;
            }

            public String getMatchId() {
                return matchId;
            }

            public void setMatchId(String matchId) {
                this.matchId = matchId;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public String getCurHomeOdd() {
                return curHomeOdd;
            }

            public void setCurHomeOdd(String curHomeOdd) {
                this.curHomeOdd = curHomeOdd;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getCurGuestOdd() {
                return curGuestOdd;
            }

            public void setCurGuestOdd(String curGuestOdd) {
                this.curGuestOdd = curGuestOdd;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public String getCurrentHandicapColorFlg() {
                return currentHandicapColorFlg;
            }

            public void setCurrentHandicapColorFlg(String currentHandicapColorFlg) {
                this.currentHandicapColorFlg = currentHandicapColorFlg;
            }

            public int getTotalRows() {
                return totalRows;
            }

            public void setTotalRows(int totalRows) {
                this.totalRows = totalRows;
            }

            public String getCurGuestColorFlg() {
                return curGuestColorFlg;
            }

            public void setCurGuestColorFlg(String curGuestColorFlg) {
                this.curGuestColorFlg = curGuestColorFlg;
            }

            public String getCurrentHandicap() {
                return currentHandicap;
            }

            public void setCurrentHandicap(String currentHandicap) {
                this.currentHandicap = currentHandicap;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }
        }
    }
}
