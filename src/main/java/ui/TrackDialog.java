package ui;

import bean.TrackInfo;

/** Chooses one of the tracks: the adapter marks it, the dialog applies its id. */
public class TrackDialog {

    public final Adapter adapter = new Adapter();
    public int trackId = -1;

    public void onTrackSelected(int id) {
        trackId = id;
    }

    public static class Adapter {

        public TrackInfo selected;

        public void setSelected(TrackInfo track) {
            selected = track;
        }
    }
}
