/*
 * Tracks Firebase Cloud Messaging topic subscriptions in an in-memory singleton list. Subscribe
 * and unsubscribe calls are asynchronous, and the list changes only in their success listeners, so
 * it holds topics the server has confirmed. Unsubscribing is skipped for any topic not in that
 * list. Channel names are mapped to topics under the "live_tv/" prefix.
 */
package com.braradex.braradex.webtv.util;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

public class TopicSubscriber {

  public static class Topics {

    public static final String LIVE_TV = "live_tv";
    public static final String LIVE_TV_CHANNEL_NAME = LIVE_TV + "/";
    public static final String ASSETS = "assets";
    public static final String VOD = "vod";
    public static final String MAIN_MENU = "main_menu";

  }

  private static TopicSubscriber instance;

  private ArrayList<String> topics;

  public TopicSubscriber() {
  }

  public static TopicSubscriber getInstance() {
    if (instance == null)
      instance = new TopicSubscriber();

    return instance;
  }

  public void subscribeTo(String topic) {
    FirebaseMessaging
        .getInstance()
        .subscribeToTopic(topic)
        .addOnSuccessListener(success -> {
          addTopicToList(topic);
        });
  }

  public void unsubscribeFrom(String topic) {
    // A topic never confirmed locally is not sent to Firebase, so failed or foreign subscriptions
    // cannot be removed this way.
    if (!getTopics().contains(topic)) return;
    FirebaseMessaging
        .getInstance()
        .unsubscribeFromTopic(topic)
        .addOnSuccessListener(success -> {
          removeTopicFromList(topic);
        });
  }

  public void subscribeToChannel(String channelName) {
    subscribeTo(normalizeString(channelName));
  }

  public void unsubscribeFromChannel(String channelName) {
    unsubscribeFrom(normalizeString(channelName));
  }

  private String normalizeString(String string) {
    // For example, "Sports HD" becomes "live_tv/sports_hd".
    return Topics.LIVE_TV_CHANNEL_NAME + string.replace(" ", "_").toLowerCase();
  }

  private void addTopicToList(String topic) {
    if (topics == null)
      topics = new ArrayList<>();

    // Duplicate confirmations are ignored, so each topic appears at most once.
    if (getTopics().contains(topic))
      return;
    topics.add(topic);
  }

  private void removeTopicFromList(String topic) {
    if (topics == null)
      topics = new ArrayList<>();

    if (!getTopics().contains(topic))
      return;
    topics.remove(topic);
  }

  public void unsubscribeAllTopics() {
    if (topics == null || topics.size() == 0)
      return;

    // Removal from the list happens later, in each success listener, not during this loop.
    for (String topic : topics) {
      unsubscribeFrom(topic);
    }
  }

  public ArrayList<String> getTopics() {
    // Returns the live list once it exists, so callers see later changes; before that, it returns
    // a fresh empty list that is not stored.
    return topics == null ? new ArrayList<>() : topics;
  }

}
