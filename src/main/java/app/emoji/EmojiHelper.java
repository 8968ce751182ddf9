/*
 * Renders chat text in which bracketed tags such as "[Smiling]" become inline emoji images on a
 * TextView. showEmojiText splits the text into plain and bracketed tokens, looks each token up in
 * emojiTags, and uses the same index into emojiIcons to build an image span, so the two arrays
 * must stay aligned entry for entry. In inline mode the spans are built on the calling thread.
 * Otherwise they are built on a CPU pool thread and handed back to the UI thread, where
 * latestTexts drops any result that a newer call for the same view has replaced. Once the text is
 * shown, a message whose text element still has zero width and height gets the view's measured
 * size stored on it.
 */
package app.emoji;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.o_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.ui.widget.CenteredImageSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class EmojiHelper {

    /**
     * Volatile so that a thread reading a non-null value in getInstance also sees the fully
     * constructed object that double-checked locking published.
     */
    public static volatile EmojiHelper instance = null;

    /**
     * inline emoji message，使用spannablestringbuilder
     */
    public boolean inlineMode = false;

    /**
     * The latest text requested for each view; a deferred task shows its text only if it is still
     * the latest for that view. Accessed on the main thread only.
     */
    private static final Map<TextView, SpannableStringBuilder> latestTexts = new WeakHashMap<>();

    /**
     * Lazy singleton: the first null check skips the lock once an instance exists, and the second
     * check inside the lock stops two racing threads from each creating one.
     */
    public static EmojiHelper getInstance() {
        if (instance == null) {
            synchronized (EmojiHelper.class) {
                if (instance == null) {
                    instance = new EmojiHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Scales each axis on its own to the exact target size, so the aspect ratio is not kept: a
     * 64x32 bitmap scaled to 48x48 uses factors 0.75 and 1.5. Multiplying by 1.0f forces float
     * division, because the integer result of 48 / 64 would be 0. The filter flag asks for
     * smoothed sampling, and the result is a new bitmap separate from the input.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth * 1.0f / width, newHeight * 1.0f / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Ten sticker drawable ids addressed by position; the order they are listed in decides each
     * sticker's index.
     */
    public final int[] stickerIds = new int[] {
            R.drawable.sf_00005,
            R.drawable.sf_00010,
            R.drawable.sf_00009,
            R.drawable.sf_00007,
            R.drawable.sf_00001,
            R.drawable.sf_00006,
            R.drawable.sf_00008,
            R.drawable.sf_00004,
            R.drawable.sf_00003,
            R.drawable.sf_00002,
    };

    /**
     * 112 emoji drawables in 14 rows of 8. Entry i is the image for emojiTags[i], so adding,
     * removing or reordering an entry here without doing the same there shows the wrong icon or
     * indexes past the end.
     */
    public final int[] emojiIcons = new int[] {
            //1st
            R.drawable.ic_1_1_smiling,
            R.drawable.ic_1_2_flushed,
            R.drawable.ic_1_3_grinning,
            R.drawable.ic_1_4_grimacing,
            R.drawable.ic_1_5_thinking,
            R.drawable.ic_1_6_anguished,
            R.drawable.ic_1_7_confounded,
            R.drawable.ic_1_8_crying,
            //2nd
            R.drawable.ic_2_1_disappointed,
            R.drawable.ic_2_2_expressionless,
            R.drawable.ic_2_3_fearful,
            R.drawable.ic_2_4_eyebrow,
            R.drawable.ic_2_5_frowning,
            R.drawable.ic_2_6_hearteyes,
            R.drawable.ic_2_7_kissing,
            R.drawable.ic_2_8_pleading,
            //3rd
            R.drawable.ic_3_1_sunglasses,
            R.drawable.ic_3_2_zipper,
            R.drawable.ic_3_3_zany,
            R.drawable.ic_3_4_yawning,
            R.drawable.ic_3_5_worried,
            R.drawable.ic_3_6_woozy,
            R.drawable.ic_3_7_winking,
            R.drawable.ic_3_8_weary,
            //4th
            R.drawable.ic_4_1_vomiting,
            R.drawable.ic_4_2_upsidedown,
            R.drawable.ic_4_3_unamused,
            R.drawable.ic_4_4_tongue,
            R.drawable.ic_4_5_tired,
            R.drawable.ic_4_6_tearsjoy,
            R.drawable.ic_4_7_steamnose,
            R.drawable.ic_4_8_starstruck,
            //5th
            R.drawable.ic_5_1_squinting,
            R.drawable.ic_5_2_sleepy,
            R.drawable.ic_5_3_sleeping,
            R.drawable.ic_5_4_savoring,
            R.drawable.ic_5_5_sad,
            R.drawable.ic_5_6_rollingeyes,
            R.drawable.ic_5_7_relieved,
            R.drawable.ic_5_8_hushed,
            //6th
            R.drawable.ic_6_1_laughing,
            R.drawable.ic_6_2_confused,
            R.drawable.ic_6_3_dizzy,
            R.drawable.ic_6_4_downcast,
            R.drawable.ic_6_5_anxious,
            R.drawable.ic_6_6_lying,
            R.drawable.ic_6_7_moneymouth,
            R.drawable.ic_6_8_drooling,
            //7th
            R.drawable.ic_7_1_mask,
            R.drawable.ic_7_2_nerd,
            R.drawable.ic_7_3_neutral,
            R.drawable.ic_7_4_openmouth,
            R.drawable.ic_7_5_persevering,
            R.drawable.ic_7_6_shushing,
            R.drawable.ic_7_7_astonished,
            R.drawable.ic_7_8_bandage,
            //8th
            R.drawable.ic_8_1_blowkiss,
            R.drawable.ic_8_2_hugging,
            R.drawable.ic_8_3_sneezing,
            R.drawable.ic_8_4_exploding,
            R.drawable.ic_8_5_handover,
            R.drawable.ic_8_6_partying,
            R.drawable.ic_8_7_screaming,
            R.drawable.ic_8_8_thermometer,
            //9th
            R.drawable.ic_9_1_beaming,
            R.drawable.ic_9_2_withoutmouth,
            R.drawable.ic_9_3_nauseated,
            R.drawable.ic_9_4_smirking,
            R.drawable.ic_9_5_hot,
            R.drawable.ic_9_6_cold,
            R.drawable.ic_9_7_alien,
            R.drawable.ic_9_8_skull,
            //10th
            R.drawable.ic_10_1_waving,
            R.drawable.ic_10_2_callme,
            R.drawable.ic_10_3_clapping,
            R.drawable.ic_10_4_loveyou,
            R.drawable.ic_10_5_ok,
            R.drawable.ic_10_6_left,
            R.drawable.ic_10_7_folded,
            R.drawable.ic_10_8_fist,
            //11th
            R.drawable.ic_11_1_victory,
            R.drawable.ic_11_2_up,
            R.drawable.ic_11_3_back,
            R.drawable.ic_11_4_down,
            R.drawable.ic_11_5_honour,
            R.drawable.ic_11_6_pizza,
            R.drawable.ic_11_7_right,
            R.drawable.ic_11_8_splayed,
            //12th
            R.drawable.ic_12_1_handshake,
            R.drawable.ic_12_2_beermug,
            R.drawable.ic_12_3_bomb,
            R.drawable.ic_12_4_ear,
            R.drawable.ic_12_5_halloween,
            R.drawable.ic_12_6_hamburger,
            R.drawable.ic_12_7_heartfire,
            R.drawable.ic_12_8_poo,
            //13th
            R.drawable.ic_13_1_tangerine,
            R.drawable.ic_13_2_banana,
            R.drawable.ic_13_3_blossom,
            R.drawable.ic_13_4_christmas,
            R.drawable.ic_13_5_tulip,
            R.drawable.ic_13_6_sunflower,
            R.drawable.ic_13_7_hibiscus,
            R.drawable.ic_13_8_lemon,
            //14th
            R.drawable.ic_14_1_cloud,
            R.drawable.ic_14_2_cocktail,
            R.drawable.ic_14_3_crescent,
            R.drawable.ic_14_4_dashing,
            R.drawable.ic_14_5_droplet,
            R.drawable.ic_14_6_star,
            R.drawable.ic_14_7_sun,
            R.drawable.ic_14_8_tropical,
    };

    /**
     * Tags are matched exactly, case-sensitively and including the brackets. The lookup uses
     * indexOf, so only the first of any duplicate tags would ever match. No tag contains an inner
     * '[' or ']', which lets the tokenizer produce each tag as a single token.
     */
    public final String[] emojiTags = new String[] {
            //1-1,8
            "[Smiling]",    "[Flushed]",    "[Grinning]",   "[Grimacing]",  "[Thinking]",   "[Anguished]",  "[Confounded]", "[Crying]",
            //2-1,8
            "[Disappointed]","[Expressionless]","[Fearful]","[Eyebrow]","[Frowning]",   "[HeartEyes]",  "[Kissing]",    "[Pleading]",
            //3-1,8
            "[Sunglasses]", "[Zipper]",     "[Zany]",       "[Yawning]",    "[Worried]",    "[Woozy]",      "[Winking]",    "[Weary]",
            //4-1,8
            "[Vomiting]", "[UpsideDown]",      "[Unamused]", "[Tongue]",     "[Tired]",      "[TearsJoy]",   "[SteamNose]",  "[StarStruck]",
            //5-1,8
            "[Squinting]", "[Sleepy]",        "[Sleeping]",   "[Savoring]",   "[Sad]",        "[RollingEyes]","[Relieved]",   "[Hushed]",
            //6-1,8
            "[Laughing]",   "[Confused]",   "[Dizzy]",   "[Downcast]",   "[Anxious]",    "[Lying]",      "[MoneyMouth]", "[Drooling]",
            //7-1,8
            "[Mask]",       "[Nerd]",       "[Neutral]",    "[OpenMouth]",  "[Persevering]","[Shushing]",   "[Astonished]", "[Bandage]",
            //8-1,8
            "[BlowKiss]",        "[Hugging]",  "[Sneezing]",   "[Exploding]",    "[HandOver]",   "[Partying]",   "[Screaming]",  "[Thermometer]",
            //9-1,8
            "[Beaming]",    "[WithoutMouth]",     "[Nauseated]",  "[Smirking]",   "[Hot]",        "[Cold]",       "[Alien]",      "[Skull]",
            //10-1,8
            "[Waving]",     "[CallMe]",     "[Clapping]",  "[LoveYou]",    "[OK]",         "[Left]",       "[Folded]",     "[Fist]",
            //11-1,8
            "[Victory]",    "[Up]",         "[Back]",       "[Down]",       "[Honour]",     "[Pizza]",      "[Right]",      "[Splayed]",
            //12-1,8
            "[Handshake]",  "[BeerMug]",        "[Bomb]",       "[Ear]",        "[Halloween]",     "[Hamburger]", "[HeartFire]",   "[Poo]",
            //13-1,8
            "[Tangerine]",    "[Banana]",       "[Blossom]",    "[Christmas]",  "[Tulip]",      "[Sunflower]",  "[Hibiscus]",   "[Lemon]",
            //14-1,8
            "[Cloud]",    "[Cocktail]",    "[Crescent]",   "[Dashing]",    "[Droplet]",    "[Star]",       "[Sun]",        "[Tropical]"
    };


    /**
     * Expected to run on the main thread, since it touches the view and latestTexts directly. When
     * sourceText is null or empty, the method only forgets the pending text for the view and
     * leaves the view's current text unchanged.
     */
    public void showEmojiText(String sourceText, TextView view, BzzIMMessage message) {
        // Dropping the entry first means a background result from an earlier call finds no match
        // at the identity check and is discarded, even when this call has no text to show.
        latestTexts.remove(view);
        // Splits the text the same way splitTokens does: '[' flushes any pending text and starts a
        // new token, and ']' closes the current token. For example "hi[Smiling]!" gives "hi",
        // "[Smiling]", "!", and "[x[Sad]" gives "[x", "[Sad]".
        StringBuffer buffer = new StringBuffer();
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(sourceText)) {
            for(int i =0; i<sourceText.length(); i++){
                char c = sourceText.charAt(i);
                if (c  == '['){
                    if(buffer.length() > 0){
                        list.add(buffer.toString());
                        buffer.setLength(0);
                    }
                    buffer.append(c);
                } else if (c == ']') {
                    buffer.append(c);
                    if(buffer.length() > 0){
                        list.add(buffer.toString());
                        buffer.setLength(0);
                    }
                }else{
                    buffer.append(c);
                }
            }
            // Flushes the trailing text, including an unclosed tag such as "[Sad", which later
            // finds no match and is shown as plain text.
            if(buffer.length() > 0){
                list.add(buffer.toString());
                buffer.setLength(0);
            }

            // Blanks the view at once so that its old content does not stay on screen while the
            // background branch builds the spans.
            view.setText("");
            SpannableStringBuilder spanned = new SpannableStringBuilder("");
            // This builder object becomes the view's latest text, and the background task later
            // compares by identity against this exact instance.
            latestTexts.put(view, spanned);
            if(inlineMode) {
                for(String token : list) {
                    // A linear scan over the 112 tags for each token. The span keeps the tag as
                    // its underlying text, so copying the text still yields "[Smiling]".
                    int index = Arrays.asList(EmojiHelper.getInstance().emojiTags).indexOf(token);
                    if(index != -1) {
                        SpannableStringBuilder s = new SpannableStringBuilder(EmojiHelper.getInstance().emojiTags[index]);
                        // The emoji is 1.2 times the view's text size, for example 40 becomes 48.
                        // Here it is cast to int before being passed through dp2px for both width
                        // and height, so the image is square.
                        float emojiTextSize = view.getTextSize() * 1.2F;
                        Bitmap bitmap = EmojiHelper.getInstance().scaleBitmap(o_2.c(EmojiHelper.getInstance().
                                        emojiIcons[index]),
                                DensityUtils.dp2px(ActivityUtils.getTopActivity(), (int)emojiTextSize),
                                DensityUtils.dp2px(ActivityUtils.getTopActivity(),(int)emojiTextSize));
                        CenteredImageSpan imageSpan = new CenteredImageSpan(bitmap);
                        // EXCLUSIVE_EXCLUSIVE stretches the image over the whole tag, so the
                        // bracketed text is drawn as the picture, and text inserted at either edge
                        // does not become part of the span.
                        s.setSpan(imageSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanned.append(s);
                    }else{
                        // Plain text and unknown bracketed tokens are appended unchanged.
                        spanned.append(token);
                    }
                }
                // Inline mode shows the text directly, then sets it again from a UI-thread task
                // that also handles the size measurement. This path has no latestTexts check.
                view.setText(spanned);
                ThreadUtils.runOnUiThread(new MessageViewTask(view, message) {
                    @Override
                    public void run() {
                        view.setText(spanned);
                        //重建bubble
                        BzzIMMessage msg = message;
                        if(msg != null && msg.getTextElem() != null ){
                            // Zero width and zero height together mean the size has not been
                            // recorded yet. Once it is stored, later calls for the same message
                            // skip the measuring.
                            if(msg.getTextElem().getWidth() == 0 && msg.getTextElem().getHeight() == 0) {
                                //如果计算过则不需要
                                view.post(new MessageViewTask(view, msg) {
                                    @Override
                                    public void run() {
                                        //这个部分为了实现计算尺寸
                                        message.getTextElem().setWidth(view.getMeasuredWidth() + 10);
                                        message.getTextElem().setHeight(view.getMeasuredHeight());
                                    }
                                });
                            }
                        }
                    }
                });
            }else{
                //后台线程构建表情span，完成后回到主线程显示
                ThreadUtils.getCpuPool().execute(
                        new MessageViewTask(view, message) {
                            @Override
                            public void run() {
                                // Runs on a pool thread. It appends into the same builder that is
                                // registered in latestTexts and reads the view's text size off the
                                // main thread.
                                for(String token : list) {
                                    int index = Arrays.asList(EmojiHelper.getInstance().emojiTags).indexOf(token);
                                    if(index != -1) {
                                        SpannableStringBuilder s = new SpannableStringBuilder(EmojiHelper.getInstance().emojiTags[index]);
                                        float emojiTextSize = view.getTextSize() * 1.2F;
                                        Bitmap bitmap = EmojiHelper.getInstance().scaleBitmap(o_2.c(EmojiHelper.getInstance().
                                                        emojiIcons[index]),
                                                DensityUtils.dp2px(ActivityUtils.getTopActivity(), emojiTextSize),
                                                DensityUtils.dp2px(ActivityUtils.getTopActivity(), emojiTextSize));
                                        CenteredImageSpan imageSpan = new CenteredImageSpan(bitmap);
                                        s.setSpan(imageSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spanned.append(s);
                                    }else{
                                        spanned.append(token);
                                    }
                                }

                                // The finished spans can only be shown from the UI thread, so the
                                // result is posted back there.
                                ThreadUtils.runOnUiThread(new MessageViewTask(view, message) {
                                    @Override
                                    public void run() {
                                        // If showEmojiText ran again for this view after this task
                                        // started, the map holds a newer builder or nothing, and
                                        // this older result is dropped instead of overwriting
                                        // newer text.
                                        if (latestTexts.get(view) != spanned) {
                                            return;
                                        }
                                        view.setText(spanned);
                                        //重建bubble
                                        BzzIMMessage msg = message;
                                        if(msg != null && msg.getTextElem() != null ){
                                            // The same record-once size check as in the inline
                                            // branch.
                                            if(msg.getTextElem().getWidth() == 0 && msg.getTextElem().getHeight() == 0) {
                                                //如果计算过则不需要
                                                view.post(new MessageViewTask(view, msg) {
                                                    @Override
                                                    public void run() {
                                                        //这个部分为了实现计算尺寸
                                                        message.getTextElem().setWidth(view.getMeasuredWidth() + 10);
                                                        message.getTextElem().setHeight(view.getMeasuredHeight());
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                            }
                });

            }

        }
    }

    /**
     * Returns the same tokens that showEmojiText renders, without building any spans. Joining the
     * tokens gives back the input exactly, for example "[OK] go" becomes "[OK]" and " go". Null or
     * empty input gives an empty list.
     */
    public List<String> splitTokens(String sourceText) {
        StringBuffer buffer = new StringBuffer();
        ArrayList<String> list = new ArrayList<>();
        if(TextUtils.isEmpty(sourceText))
            return list;

        for(int i =0; i<sourceText.length(); i++){
            char c = sourceText.charAt(i);
            if (c  == '['){
                if(buffer.length() > 0){
                    list.add(buffer.toString());
                    buffer.setLength(0);
                }
                buffer.append(c);
            } else if (c == ']') {
                buffer.append(c);
                if(buffer.length() > 0){
                    list.add(buffer.toString());
                    buffer.setLength(0);
                }
            }else{
                buffer.append(c);
            }
        }
        if(buffer.length() > 0){
            list.add(buffer.toString());
            buffer.setLength(0);
        }
        return list;
    }

    /**
     * Base Runnable that carries a view and a message. Inside the anonymous subclasses the names
     * view and message resolve to these inherited fields rather than to the enclosing method's
     * locals, so each task uses the values passed to its constructor.
     */
    public static abstract class MessageViewTask implements Runnable{
        public TextView view = null;
        public BzzIMMessage message = null;

        /**
         * A null message is allowed, because the tasks check for null before they record a size.
         */
        public MessageViewTask(TextView view, BzzIMMessage message){
            this.view = view;
            this.message = message;
        }
    }
}
