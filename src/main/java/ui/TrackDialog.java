package ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import app.dispatch.ActionDispatcher;
import bean.TrackInfo;
import dialog.Dialogs;
import player.Players;

/** Lists the player's tracks, one row each; picking one marks its row and plays that track. */
public class TrackDialog extends Dialog {

    public final Adapter adapter;
    private final Players players;

    public TrackDialog(Context context, Players players) {
        super(context);
        this.players = players;
        adapter = new Adapter(new LinearLayout(context));
        adapter.view.setOrientation(LinearLayout.VERTICAL);
        ActionDispatcher listener = new ActionDispatcher(this, 0);
        Dialogs.rows(adapter.view, players.tracks, position -> listener.onPlay(players.tracks.get(position)));
        setContentView(adapter.view);
    }

    /** Plays the player's track with this id. */
    public void onTrackSelected(int id) {
        for (TrackInfo track : players.tracks) {
            if (track.getId() != id) continue;
            players.start(track, false);
            return;
        }
    }

    public class Adapter {

        public final LinearLayout view;

        Adapter(LinearLayout view) {
            this.view = view;
        }

        /** Marks the row of this track selected, the others not. */
        public void setSelected(TrackInfo track) {
            for (int i = 0; i < view.getChildCount(); i++) view.getChildAt(i).setSelected(players.tracks.get(i) == track);
        }
    }
}
