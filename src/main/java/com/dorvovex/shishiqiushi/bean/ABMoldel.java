/*
 * Pairs an issue-list response with a stage-list response in one object. The constructor keeps
 * both references unchanged, so either is null if null is passed.
 */
package com.dorvovex.shishiqiushi.bean;

public class ABMoldel {

    public IssueListResponseModel issueListResponseModel;
    public StageListResponseModel stageListResponseModel;

    public ABMoldel(IssueListResponseModel issueListResponseModel,
                      StageListResponseModel stageListResponseModel) {
        this.issueListResponseModel = issueListResponseModel;
        this.stageListResponseModel = stageListResponseModel;
    }
}
