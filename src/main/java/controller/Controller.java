package controller;

public interface Controller {

    /** Hears the player's target, errors, state and progress. */
    interface PlayerCallback {

        void onTargetChanged(PlayerTarget target);

        void onError(ErrorInfo error);

        void onStateChanged(StateInfo state);

        void onProgress(ProgressInfo progress);
    }
}
