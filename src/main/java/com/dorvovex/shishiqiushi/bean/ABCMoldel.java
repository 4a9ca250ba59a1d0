/*
 * Groups three separately obtained response objects into one holder so they can be passed
 * together. The constructor stores each reference as given, with no null check or copy, and the
 * public fields can be reassigned afterwards.
 */
package com.dorvovex.shishiqiushi.bean;

public class ABCMoldel {

    public HomeImageResponse_Model homeImageResponse_model;
    public HomeLeaguesResponse_Model homeLeaguesResponse_model;
    public FeaturEdventsResponse_Model featurEdventsResponse_model;

    public ABCMoldel(HomeImageResponse_Model homeImageResponse_model,
                     HomeLeaguesResponse_Model homeLeaguesResponse_model,
                     FeaturEdventsResponse_Model featurEdventsResponse_model) {
        this.homeImageResponse_model = homeImageResponse_model;
        this.homeLeaguesResponse_model = homeLeaguesResponse_model;
        this.featurEdventsResponse_model = featurEdventsResponse_model;
    }
}
