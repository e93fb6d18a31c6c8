/*
 * Routes clicks for many unrelated views through one OnClickListener. The constructor stores an
 * action code and a target, and onClick switches on the code and casts the target to the type that
 * branch expects. Codes 0 to 9 drive the player settings list, layout manager buttons, crash
 * restart, home title, several dialogs and the X5 download, and every other code toggles a
 * MaterialDatePicker's input mode. A target of the wrong type for its code fails with
 * ClassCastException only when the view is clicked.
 */
package app.ui.handler;

import android.app.Activity;
import android.view.View;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;

import com.fongmi.android.tv.ui.activity.CrashActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;

import java.io.File;
import java.util.Objects;

import dialog.ConfirmDialog;
import dialog.EditDialog;
import dialog.ItemDialog;
import dialog.MessageDialog;
import dialog.TextInputDialog;
import dialog.X5Dialog;

import download.Download;
import download.X5Files;
import util.FileUtil;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PlayerControlView.SettingViewHolder holder = (PlayerControlView.SettingViewHolder) this.target;
                PlayerControlView controlView = holder.controlView;
                // Tìm vị trí của item, chỉ nhận khi adapter gắn với item chính là adapter của RecyclerView
                int position = -1;
                // Position stays -1 unless the holder is bound, its RecyclerView still has an
                // adapter, and that adapter is the one the holder was bound through, so a stale or
                // detached holder is handled like an unknown row.
                if (holder.bindingAdapter != null) {
                    RecyclerView recyclerView = holder.ownerRecyclerView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            int adapterPosition = recyclerView.getAdapterPositionInRecyclerView(holder);
                            if (adapterPosition != -1 && holder.bindingAdapter == adapter) {
                                position = adapterPosition;
                            }
                        }
                    }
                }
                // Vị trí 0 và 1 mở danh sách tương ứng, vị trí khác thì đóng cửa sổ
                RecyclerView.Adapter nextAdapter;
                // Row 0 reopens the window with the speed list and row 1 with the audio track
                // list. A position of -1 or 2, for example, dismisses the window and ends the
                // click.
                if (position == 0) {
                    nextAdapter = controlView.playbackSpeedAdapter;
                } else if (position == 1) {
                    nextAdapter = controlView.audioTrackSelectionAdapter;
                } else {
                    controlView.settingsWindow.dismiss();
                    break;
                }
                // The settings button anchors the window, and if it is null requireNonNull throws
                // instead of showing it.
                controlView.displaySettingsWindow(nextAdapter, Objects.requireNonNull(controlView.settingsButton));
                break;
            }

            case 1:
                ControlViewLayoutManager.onButtonClick((ControlViewLayoutManager) this.target, view);
                break;

            case 2: {
                // Khởi động lại ứng dụng với cấu hình lấy từ Intent của màn hình lỗi
                Activity crashActivity = (CrashActivity) this.target;
                crash.CrashConfig config = recovery.CrashRecovery.getConfigFromIntent(crashActivity.getIntent());
                // A missing config stops here with NullPointerException before any restart is
                // attempted.
                Objects.requireNonNull(config);
                recovery.CrashRecovery.restartApplication(crashActivity, config);
                break;
            }

            case 3: {
                ((HomeActivity) this.target).onTitleClicked();
                break;
            }

            case 4:
                ((MessageDialog) this.target).dialog.dismiss();
                break;

            case 5: {
                EditDialog editDialog = (EditDialog) this.target;
                // The input is trimmed before the callback, and the callback runs before dismiss,
                // so it still sees the dialog showing. The same order holds in the confirm, item
                // and text branches.
                editDialog.callback.onInput(editDialog.binding.input.getText().toString().trim());
                editDialog.dialog.dismiss();
                break;
            }

            case 6: {
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                confirmDialog.callback.onConfirm();
                confirmDialog.dialog.dismiss();
                break;
            }

            case 7: {
                ItemDialog itemDialog = (ItemDialog) this.target;
                itemDialog.callback.onItemSelected(itemDialog.item);
                itemDialog.dialog.dismiss();
                break;
            }

            case 8: {
                TextInputDialog inputDialog = (TextInputDialog) this.target;
                inputDialog.callback.onTextEntered(inputDialog.binding.text.getText().toString().trim());
                inputDialog.dialog.dismiss();
                break;
            }

            case 9: {
                X5Dialog x5Dialog = (X5Dialog) this.target;

                // Chỉ bắt đầu tải một lần
                if (!x5Dialog.downloading) {
                    // The flag is set before any work, so repeated taps skip the whole block, and
                    // nothing in this listener clears it.
                    x5Dialog.downloading = true;

                    x5Dialog.binding.confirm.setEnabled(false);

                    // Xóa tệp cũ trước khi tải lại
                    File x5tbsFile = X5Files.getApkFile();
                    if (x5tbsFile.exists()) {
                        x5tbsFile.delete();
                    }

                    String sourcePath;
                    // Chọn đường dẫn nguồn tùy theo việc tệp x5.tbs.apk đã có sẵn hay chưa
                    File existingX5 = new File(FileUtil.getRoot(), "x5.tbs.apk");
                    // When x5.tbs.apk sits under FileUtil.getRoot() the address is built from
                    // file/TV/x5.tbs.apk, and otherwise from the bare name x5.tbs.apk. Both are
                    // resolved by the shared server instance.
                    if (existingX5.exists()) {
                        sourcePath = server.Server.Holder.INSTANCE.getAddress("file/TV/x5.tbs.apk");
                    } else {
                        sourcePath = server.Server.Holder.INSTANCE.getAddress("x5.tbs.apk");
                    }

                    File targetFile = X5Files.getApkFile();

                    // The dialog itself is handed to Download together with the source address and
                    // target file.
                    new Download(sourcePath, targetFile, x5Dialog).start();
                }
                break;
            }

            default: {
                MaterialDatePicker picker = (MaterialDatePicker) this.target;
                // Confirm is enabled only when the selector reports a complete selection, and this
                // is checked before the mode switch.
                picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
                picker.headerToggleButton.toggle();
                // Flips the mode so that 1 becomes 0, while 0 or any other value becomes 1. The
                // content description and picker fragment are then refreshed to match the new
                // mode.
                picker.inputMode = (picker.inputMode == 1) ? 0 : 1;

                picker.updateToggleContentDescription(picker.headerToggleButton);
                picker.startPickerFragment();
                break;
            }
        }
    }

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
