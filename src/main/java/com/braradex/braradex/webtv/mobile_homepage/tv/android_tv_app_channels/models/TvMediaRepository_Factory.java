/*
 * Builds TvMediaRepository objects for Dagger from two DAO providers. get() asks for the
 * collections DAO and then the metadata DAO, and hands both to newInstance, which calls the
 * repository constructor. Every get() call therefore constructs a new repository.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvMediaRepository_Factory implements Factory<TvMediaRepository> {
  private final Provider<TvMediaCollectionDAO> collectionsDaoProvider;

  private final Provider<TvMediaMetadataDAO> metadataDAOProvider;

  public TvMediaRepository_Factory(Provider<TvMediaCollectionDAO> collectionsDaoProvider,
      Provider<TvMediaMetadataDAO> metadataDAOProvider) {
    this.collectionsDaoProvider = collectionsDaoProvider;
    this.metadataDAOProvider = metadataDAOProvider;
  }

  @Override
  public TvMediaRepository get() {
    return newInstance(collectionsDaoProvider.get(), metadataDAOProvider.get());
  }

  public static TvMediaRepository_Factory create(
      Provider<TvMediaCollectionDAO> collectionsDaoProvider,
      Provider<TvMediaMetadataDAO> metadataDAOProvider) {
    return new TvMediaRepository_Factory(collectionsDaoProvider, metadataDAOProvider);
  }

  /**
   * Lets callers build a repository from DAOs they already hold, without going through the
   * providers.
   */
  public static TvMediaRepository newInstance(TvMediaCollectionDAO collectionsDao,
      TvMediaMetadataDAO metadataDAO) {
    return new TvMediaRepository(collectionsDao, metadataDAO);
  }
}
