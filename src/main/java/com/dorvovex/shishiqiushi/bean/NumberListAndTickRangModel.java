package com.dorvovex.shishiqiushi.bean;

/**
 * Pairs a ticket range response with a number list response so both travel as one value. The
 * constructor stores both references without checking for null.
 */
public class NumberListAndTickRangModel {
    public NumberListAndTickRangModel(TicketRangResponseModel ticketRangResponseModel, NumberListResponseModel numberListResponseModel) {
        this.ticketRangResponseModel = ticketRangResponseModel;
        this.numberListResponseModel = numberListResponseModel;
    }

    public TicketRangResponseModel ticketRangResponseModel;
    public NumberListResponseModel numberListResponseModel;
}
