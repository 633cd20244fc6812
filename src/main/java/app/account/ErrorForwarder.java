package app.account;

import kotlin.collections.CollectionsKt;

/**
 * Adapts ImageAnalyzer to two callbacks: frames go straight to analyze, and failures become a
 * LivenessUiState.
 */
public final class ErrorForwarder implements f4.d_2, G.H_2 {
    public final ImageAnalyzer delegate;

    public ErrorForwarder(ImageAnalyzer imageAnalyzer) {
        this.delegate = imageAnalyzer;
    }

    @Override
    public void a(G.v0_2 image) {
        this.delegate.analyze(image);
    }

    // A failed frame is reported to the analyzer's callback with a retry hint.
    @Override
    public void j(Exception exc) {
        ImageAnalyzer imageAnalyzer = this.delegate;
        // The state carries the analyzer's current processing value and a set built from
        // pendingListeners by toSet.
        imageAnalyzer.detectorOptions.invoke(new LivenessUiState(imageAnalyzer.processing, CollectionsKt.toSet(imageAnalyzer.pendingListeners), "Hold the phone steady and try again"));
    }
}
