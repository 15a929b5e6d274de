/*
 * Shows the user's invite code one character per box across nine text views, and shows a QR code
 * built from an invite URL that the presenter fetches. initData requests the URL. setInvitationUrl
 * stores it and renders a 400 QR bitmap, and both sharing and saving depend on these values. A
 * long press on the QR image asks for storage permissions and, if they are granted, writes the
 * bitmap to the camera folder and registers it with the media store. The share button opens a
 * dialog whose items 0 and 2 send the invite URL as a web page to a chat or to the timeline.
 */
package com.sollevia.linkim.module.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.permissions.RxPermissions;
import com.sollevia.linkim.R;
import com.sollevia.linkim.app.App;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.res.ResInvationUrl;
import com.sollevia.linkim.module.mine.contract.MineInvitationContract;
import com.sollevia.linkim.module.mine.contract.impl.MineInvitationPresenter;
import com.sollevia.linkim.utils.Constans;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.utils.zxing.QrUtils;
import com.sollevia.linkim.weight.dialog.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MineInvitationActivity extends BaseActivity<MineInvitationContract.Presenter>
        implements MineInvitationContract.View {

    /**
     * Top bar container that initView pads from KitKat on.
     */
    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.invitation_code_im)
    ImageView mInvitationCodeIm;
    @BindView(R.id.invitation_tv_1)
    TextView mTv1;
    @BindView(R.id.invitation_tv_2)
    TextView mTv2;
    @BindView(R.id.invitation_tv_3)
    TextView mTv3;
    @BindView(R.id.invitation_tv_4)
    TextView mTv4;
    @BindView(R.id.invitation_tv_5)
    TextView mTv5;
    @BindView(R.id.invitation_tv_6)
    TextView mTv6;
    @BindView(R.id.invitation_tv_7)
    TextView mTv7;
    @BindView(R.id.invitation_tv_8)
    TextView mTv8;
    @BindView(R.id.invitation_tv_9)
    TextView mTv9;

    private ShareDialog shareDialog;
    /**
     * Holds mTv1 to mTv9 in order, so index i shows character i of the invite code.
     */
    private List<TextView> mTvs = new ArrayList<>();
    /**
     * Replaced in initView by the stored own invite code.
     */
    String invitecode = "";
    /**
     * QR bitmap of the invite URL. It stays null until setInvitationUrl produces one, and saveCode
     * does nothing while it is null.
     */
    Bitmap barcodebit;
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MineInvitationActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Top padding equals the status bar height, which places the bar's content below the
            // status bar.
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
        mTvs.add(mTv1);
        mTvs.add(mTv2);
        mTvs.add(mTv3);
        mTvs.add(mTv4);
        mTvs.add(mTv5);
        mTvs.add(mTv6);
        mTvs.add(mTv7);
        mTvs.add(mTv8);
        mTvs.add(mTv9);
        // Each character goes to the box with the same index. For example, "AB12" fills boxes one
        // to four, and the remaining five boxes keep their layout text.
        invitecode = StorageHelper.getOwnInviteCode();
        char[] chars = invitecode.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            mTvs.get(i).setText(String.valueOf(chars[i]));
        }
    }

    @Override
    public void initData() {
       // The presenter answers through setInvitationUrl.
       mPresenter.getInvitationUrl();
    }

    @Override
    public void initEvent() {
        mInvitationCodeIm.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveCode();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public MineInvitationContract.Presenter createPresenter() {
        return new MineInvitationPresenter(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void setPresenter(MineInvitationContract.Presenter presenter) {

    }

    @Override
    @OnClick({R.id.icon_back, R.id.invitation_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.invitation_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }
    /**
     * Set in setInvitationUrl. Both share methods put it into the web page, so it is still null if
     * a share happens before the URL arrives.
     */
    private String inviteUrl;
    /**
     * 分享也吧dialog
     */
    private void showShareDialog() {
        // The dialog and its listener are created once and then reused; later calls only show it
        // again.
        if (shareDialog == null) {
            shareDialog = new ShareDialog();
            shareDialog.show(getSupportFragmentManager(),"sharedialog");
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onItemClick(int postion) {
                    // Only positions 0 and 2 are handled; any other position does nothing.
                    if (0 == postion) {
                        shareWx();
                    } else if (2 == postion) {
                        shareCircle();
                    }
                }
            });
        } else {
            shareDialog.show(getSupportFragmentManager(),"sharedialog");
        }
    }

    private void saveCode() {
        // Nothing happens until the QR bitmap exists.
        if (barcodebit != null) {
            RxPermissions rxPermission = new RxPermissions(this);
            // Both storage permissions are requested together, and the consumer receives a single
            // Boolean for the pair.
            rxPermission
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            Log.d("dwqdwqwqww","path:" + Environment.getExternalStorageDirectory().getAbsolutePath());
                            // Saved only when storage access was granted.
                            if (granted) {
                                saveBmp2Gallery(MineInvitationActivity.this,barcodebit,"invitationcode.png");
                            }
                        }
                    });
        }
    }

    /**
     * Writes the bitmap as a full-quality PNG to dirName/bitName, replacing any existing file, and
     * toasts the path. A FileNotFoundException, such as from a missing directory, toasts its
     * message instead.
     */
    private void saveBitmap(Bitmap bitmap, String dirName, String bitName) {
        File file = new File(dirName + "/" + bitName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush();
                out.close();
            }
            showToast("已保存至：" + file.getAbsolutePath());
        } catch (FileNotFoundException exc) {
            exc.printStackTrace();
            String msg = exc.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        } catch (IOException exc) {
            String msg = exc.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                exc.printStackTrace();
            }
        }
    }

    @Override
    public void setInvitationUrl(ResInvationUrl obj) {
        // The QR is requested at size 400, and the same URL is kept for sharing. If createQr
        // returns null, the image view keeps its previous content.
        barcodebit = QrUtils.createQr(obj.getInvite_url(), 400);
        inviteUrl = obj.getInvite_url();
        if (barcodebit != null) {
            mInvitationCodeIm.setImageBitmap(barcodebit);
        }
    }

    /**
     * Writes the bitmap as a PNG to DCIM/Camera/picName on external storage, inserts the same
     * bitmap into the media store, broadcasts a scan request for the file and toasts its path. A
     * failed write is caught, so the later steps still run.
     */
    public void saveBmp2Gallery (Context context, Bitmap bmp, String picName) {
        String fileName = null;
        File file=null;
        //系统相册目录
        String dirPath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        FileOutputStream fos = null;
        try {
            // file and fileName are set before the stream opens, so the steps after the try block
            // have a path even when the write fails.
            file = new File(dirPath,picName);
            fileName = file.toString();
            fos = new FileOutputStream(fileName);
            if (null != fos) {
                // PNG is lossless, so the quality value 90 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            }
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (fos!=null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 其次把文件插入到系统图库
        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bmp, fileName, null);
        // 最后通知图库更新
        Intent intent =new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        showToast("保存成功:"+file.getAbsolutePath());
    }

    /**
     * Chat-session scene used by shareWx; shareCircle sets the timeline scene itself.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    private void shareWx() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = inviteUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.description = "新用户立马赚佣金";
        msg.title = "扫码下载联动优享";
        // The thumbnail is the login logo. bmpToByteArray recycles this decoded bitmap once it has
        // been compressed.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.img_login_logo);
        msg.thumbData= bmpToByteArray(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the bare millisecond time, with no prefix.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = mTargetScene;
        App.mWxApi.sendReq(req);
    }
    private void shareCircle() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = inviteUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "扫码下载联动优享";
        msg.description = "新用户立马赚佣金";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.img_login_logo);
        msg.thumbData= bmpToByteArray(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "Req" followed by the current millisecond count.
        req.transaction = buildTransaction("Req");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        App.mWxApi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type yields the millisecond time alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Compresses the bitmap to PNG in memory and returns the bytes. Recycling happens after
     * compress because compress still needs the pixels. With needRecycle, the caller must not use
     * the bitmap afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 50, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
