package com.rendanix.studio.cricket.web_services;

/**
 * Element type of ApiInterface.getVideoResponse (getVideos.php). Nothing calls that endpoint or
 * reads a member, so it holds none.
 */
public class VideoResponse {
}
