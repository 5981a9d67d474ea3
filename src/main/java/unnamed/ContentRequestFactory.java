/*
 * Builds and starts an ad task for each request. A builder from builderFactory receives options
 * made from the shared options builder, plus the event listener and the signals provider. What
 * get() yields on the started task is returned.
 */
package unnamed;

import android.os.Bundle;

public final class ContentRequestFactory extends ProviderBase<AdResult> {
  public final AppComponent builderFactory;
  public final SignalsProvider signalsProvider;
  public final RequestOptions.Builder optionsBuilder;
  public final AdEventListener eventListener;

  public ContentRequestFactory(AppComponent builderFactory, SignalsProvider signalsProvider, RequestOptions.Builder requestOptionsBuilder, AdEventListener eventListener) {
    this.builderFactory = builderFactory;
    this.signalsProvider = signalsProvider;
    this.optionsBuilder = requestOptionsBuilder;
    this.eventListener = eventListener;
  }

  @Override
  public final Provider<AdResult> createAdTask(AdRequestInfo requestInfo, Bundle extra) {
    AdTaskBuilder builder = builderFactory.builder();
    // The options builder is shared by every call, so each call overwrites the request info and
    // extras left by the previous one before building.
    optionsBuilder.requestInfo = requestInfo;
    optionsBuilder.extras = extra;
    builder.options = optionsBuilder.build();
    // Options have already been built when a null listener or a null signals provider throws
    // NullPointerException here.
    if (eventListener == null) {
      throw new NullPointerException();
    }
    builder.events = eventListener;
    if (signalsProvider == null) {
      throw new NullPointerException();
    }
    builder.signalsProvider = signalsProvider;
    return builder.build().start().get();
  }
}
