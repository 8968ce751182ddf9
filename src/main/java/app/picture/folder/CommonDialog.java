/*
 * A centred confirmation dialog that shows a title and message with cancel and commit buttons.
 * Cancel only closes it. Commit closes it and, when a listener is set, takes the selected path
 * from the preview and deletes the fragment's selection if that path passes
 * BirthdayValidator.isValidInput. It then queues a DeleteMediaTask on PictureThreadUtils that
 * reports through a PreviewResultCallback.
 */
package app.picture.folder;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.preview.PreviewConfirmListener;
import app.preview.PreviewResultCallback;
import app.toast.DeleteMediaTask;

import chat.ui.BirthdayValidator;

import com.luck.picture.lib.R;
import com.luck.picture.lib.thread.PictureThreadUtils;

public class CommonDialog extends Dialog implements View.OnClickListener
{
    /**
     * When set, it must be a PreviewConfirmListener, because the commit branch casts it to reach
     * the preview and fragment.
     */
    public CommonDialogListener listener;

    public CommonDialog(Context context, String title, String message)
    {
        super(context, R.style.Picture_Theme_Dialog);
        setContentView(R.layout.ps_common_dialog);
        Button btnCancel = findViewById(R.id.btn_cancel);
        Button btnCommit = findViewById(R.id.btn_commit);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tv_content);

        tvTitle.setText(title);
        tvContent.setText(message);

        btnCancel.setOnClickListener(this);
        btnCommit.setOnClickListener(this);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btn_cancel)
        {
            dismiss();
        }
        else if (id == R.id.btn_commit)
        {
            // The dialog is dismissed before the listener's work runs, so it closes even if that
            // work throws.
            dismiss();
            if (listener != null)
            {
                PreviewConfirmListener confirmListener = (PreviewConfirmListener) listener;
                String sourcePath = confirmListener.preview.getSelectedPath();
                if (BirthdayValidator.isValidInput(sourcePath))
                {
                    confirmListener.fragment.deleteSelected();
                }

                // The delete task is queued whether or not the path check above passed; it
                // receives the preview's media type, the path and the fragment's context.
                PictureThreadUtils.b(new DeleteMediaTask(confirmListener.preview.mediaType, sourcePath,
                        confirmListener.fragment.getContext(), new PreviewResultCallback(confirmListener)));
            }
        }
    }

    /** Listener notified when the commit button is pressed. */
    public interface CommonDialogListener
    {
    }
}
