/*
 * Lets the signed-in user change their avatar and nickname, and bind a WeChat account. initView
 * fills the views from the cached profile in ConstInfo. It also seeds the shared EditUserInfoApi
 * request with the current name and avatar, so every save posts both. An avatar goes from the
 * picker to onActivityResult, then analyticalSelectResults, uploadFile and saveInfo. A new
 * nickname goes straight to saveInfo. Binding runs authLogin, checkWxAccount and wxLogin, which
 * hand tokens and profile along through ConstInfo, and successful saves and bindings end in
 * loadUserInfo, which refreshes that cache.
 */
package com.dalderia.brush.ui.mine

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.listener.OnUpdateListener
import com.hjq.shape.layout.ShapeLinearLayout
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.dalderia.brush.R
import com.dalderia.brush.app.AppActivity
import com.dalderia.brush.http.api.BaseEventMessage
import com.dalderia.brush.http.api.CheckWechatHaveApi
import com.dalderia.brush.http.api.EditUserInfoApi
import com.dalderia.brush.http.api.FileUpload
import com.dalderia.brush.http.api.UserInfoApi
import com.dalderia.brush.http.api.WxLoginApi
import com.dalderia.brush.http.model.FileUploadData
import com.dalderia.brush.http.model.HttpData
import com.dalderia.brush.http.model.HttpNoData
import com.dalderia.brush.http.model.LoginData
import com.dalderia.brush.utils.ConstInfo
import com.dalderia.brush.utils.ImageLoader
import com.dalderia.brush.widget.pictureselector.GlideEngine
import com.dalderia.brush.widget.pictureselector.ImageFileCompressEngine
import com.dalderia.brush.widget.pictureselector.ImageFileCropEngine
import com.dalderia.brush.widget.pictureselector.MeSandboxFileEngine
import com.dalderia.brush.widget.pictureselector.MyPictureSelectorStyle
import org.greenrobot.eventbus.EventBus
import java.io.File

class EditInfoActivity: AppActivity() {

    /**
     * View references stay null until initView assigns them from the layout, and later code reads
     * them with safe calls or !!.
     */
    private var headGroup: ShapeLinearLayout? = null
    private var headImage: ImageView? = null
    private var nickNameGroup: ShapeLinearLayout? = null
    private var nickNameView: TextView? = null
    private var phoneGroup: LinearLayout? = null
    private var phoneView: TextView? = null
    private var wechatGroup: LinearLayout? = null
    private var wechatView: TextView? = null

    /**
     * The most recently picked media; its compressPath is the file handed to uploadFile.
     */
    private var selectMedia: LocalMedia? = null

    /**
     * One request object is reused for every save and its fields persist between saves. Changing
     * only the nickname therefore still posts the avatar seeded here or set by the last upload.
     */
    private val info = EditUserInfoApi()

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun initView() {
        headGroup = findViewById(R.id.head_group)
        headImage = findViewById(R.id.head_im)
        nickNameGroup = findViewById(R.id.nick_name_group)
        nickNameView = findViewById(R.id.nick_name)
        phoneGroup = findViewById(R.id.phone_group)
        phoneView = findViewById(R.id.phone_number)
        wechatGroup = findViewById(R.id.wechat_group)
        wechatView = findViewById(R.id.wechat_number)

        // Runs only when a cached profile exists; otherwise the views keep their layout text and
        // info is never seeded from the cache.
        ConstInfo.userInfo?.let {userInfo ->
            ImageLoader.load(userInfo.memberImg, headImage!!)
            nickNameView?.text = userInfo.nickName
            phoneView?.text = userInfo.memberPhone
            // The binding label depends only on whether wxStatus is null or empty, never on its
            // actual value.
            wechatView?.text = if(userInfo.wxStatus.isNullOrEmpty())  "未绑定" else "已绑定"
            info.nickName = userInfo.nickName
            info.memberImg = userInfo.memberImg
        }

        // Position 0 in the bottom list opens the gallery and any other position opens the camera,
        // because openPicture branches on mode == 0.
        headGroup?.setOnClickListener {
            XPopup.Builder(this)
                .autoDismiss(true)
                .asBottomList(null, arrayOf("相册", "拍照")) { position: Int, _: String? ->
                    openPicture(position)
                }.show()
        }

        nickNameGroup?.setOnClickListener {
            XPopup.Builder(this)
                .autoDismiss(true)
                .asInputConfirm("修改昵称",null, nickNameView?.text.toString(), "请输入昵称") {
                    // Blank or whitespace-only input is dropped without saving. Accepted text is
                    // stored untrimmed, so " Ann " keeps its spaces in the view and in the
                    // request.
                    if (it.trim().isNotEmpty()) {
                        nickNameView?.text = it
                        // Must be set before saveInfo, because the request sends whatever info
                        // holds when it is posted.
                        info.nickName = it
                        saveInfo()
                    }
                }.show()
        }

        wechatGroup?.setOnClickListener {
            // Read from the cache at click time. Once loadUserInfo stores a profile with wxStatus
            // filled, further taps do nothing.
            val haveWechat = !ConstInfo.userInfo?.wxStatus.isNullOrEmpty()
            if (!haveWechat) {
                startWechatLogin()
            }
        }
    }

    /**
     * Only the not-installed, error and success callbacks react. Start, denial and cancel are
     * empty, so those outcomes give no feedback.
     */
    private fun startWechatLogin() {
        WeChatClient.authLogin(object : OnWeChatAuthLoginListener {
            override fun onWeChatAuthLoginStart() {
            }

            override fun onWeChatAuthLoginAuthDenied() {
            }

            override fun onWeChatAuthLoginCancel() {
            }

            override fun onNotInstall() {
                PopTip.show("微信未安装")
            }

            override fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?) {
                PopTip.show("绑定失败,$errorCode")
            }

            override fun onWeChatAuthLoginSuccess(
                accessTokenInfo: AccessTokenInfo?,
                weChatUserInfo: WeChatUserInfo?
            ) {
                // Both values must be stored in ConstInfo before checkWxAccount runs. It and
                // wxLogin read them back with !!, so this order must be kept.
                if (accessTokenInfo != null && weChatUserInfo != null) {
                    ConstInfo.accessTokenInfo = accessTokenInfo
                    ConstInfo.weChatUserInfo = weChatUserInfo

                    checkWxAccount()
                }
            }

        })
    }

    fun checkWxAccount() {
        // The wait dialog opened here stays up through wxLogin and is closed by whichever callback
        // ends the chain.
        WaitDialog.show("绑定中")
        EasyHttp.get(this)
            .api(CheckWechatHaveApi(ConstInfo.accessTokenInfo!!.openid))
            .request(object : OnHttpListener<HttpData<Boolean>> {

                override fun onSucceed(result: HttpData<Boolean>) {
                    if (result.isRequestSucceed) {
                        // data true lets binding continue; false or null shows the already-bound
                        // tip. An unsuccessful answer closes the dialog without any tip.
                        if (result.data == true) wxLogin() else {
                            WaitDialog.dismiss()
                            PopTip.show("该微信号已绑定其他账号")
                        }
                    } else WaitDialog.dismiss()
                }

                override fun onFail(e: Exception?) {
                    WaitDialog.dismiss()
                    PopTip.show("绑定失败")
                }
            })
    }

    private fun wxLogin() {
        val wxUserInfo = WxLoginApi.WXUserInfo().apply {
            openid = ConstInfo.weChatUserInfo!!.openid
            city = ConstInfo.weChatUserInfo!!.city
            country = ConstInfo.weChatUserInfo!!.country
            // A null sex is sent as 0.
            sex = ConstInfo.weChatUserInfo!!.sex?.toInt() ?: 0
            headimgurl = ConstInfo.weChatUserInfo!!.headimgurl
            nickname = ConstInfo.weChatUserInfo!!.nickname
            privilege = null
            province = ConstInfo.weChatUserInfo!!.province
            unionid = ConstInfo.weChatUserInfo!!.unionid
        }

        val api = WxLoginApi(
            refresh_token = ConstInfo.accessTokenInfo!!.refresh_token,
            openId = ConstInfo.accessTokenInfo!!.openid,
            accessToken = ConstInfo.accessTokenInfo!!.access_token,
            userInfo = wxUserInfo
        )
        EasyHttp.post(this)
            .api(api)
            .request(object : OnHttpListener<LoginData<String>> {

                override fun onSucceed(result: LoginData<String>) {
                    if (result.isRequestSucceed) {
                        // Replaces the stored token with the one returned by the server. It also
                        // stores the refresh token and the current time in milliseconds.
                        MMKV.defaultMMKV().encode("token", result.data)
                        MMKV.defaultMMKV().encode("wx_refresh_token", ConstInfo.accessTokenInfo!!.refresh_token)
                        MMKV.defaultMMKV().encode("wx_refresh_token_time", System.currentTimeMillis())

                        // loadUserInfo is asynchronous, so the dialog closes and the label changes
                        // before the refreshed profile arrives.
                        loadUserInfo()
                        WaitDialog.dismiss()
                        wechatView?.text = "已绑定"
                    } else WaitDialog.dismiss()
                }

                override fun onFail(e: Exception?) {
                    WaitDialog.dismiss()
                    PopTip.show("绑定失败")
                }

            })
    }


    override fun initData() {
    }

    private fun openPicture(mode: Int) {
        // The gallery branch allows a single, directly returned image and shows a camera tile. Its
        // result comes back under CHOOSE_REQUEST.
        if (mode == 0) {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(MyPictureSelectorStyle().WechatPictureSelectorStyle(this))
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(
                    ImageFileCropEngine(this, 1, 1)
                )
                .setCompressEngine(ImageFileCompressEngine())
                .setSandboxFileEngine(MeSandboxFileEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .isWithSelectVideoImage(false)
                .isDirectReturnSingle(true)
                .setMaxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        } else {
            // The camera branch returns under REQUEST_CAMERA, which onActivityResult parses the
            // same way as a gallery pick.
            PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(
                    ImageFileCropEngine(this, 1, 1)
                )
                .setCompressEngine(ImageFileCompressEngine())
                .setSandboxFileEngine(MeSandboxFileEngine())
                .forResultActivity(PictureConfig.REQUEST_CAMERA)
        }
    }

    private fun uploadFile(url: String?) {
        // A null or empty path returns before any dialog is shown or request is sent.
        if (url.isNullOrEmpty()) {
            return
        }
        val file = File(url)
        showDialog()
        EasyHttp.post(this)
            .api(
                FileUpload()
                    .setFileInfo(file)
            )
            .request(object : OnUpdateListener<FileUploadData> {

                override fun onSucceed(result: FileUploadData) {
                    if (result.isRequestSucceed) {
                        // The server's message is used as the uploaded image address. It is shown,
                        // then copied into info, so saveInfo posts it together with the current
                        // nickname.
                        ImageLoader.load(result.message, headImage!!)
                        info.memberImg = result.message
                        hideDialog()
                        saveInfo()
                    } else hideDialog()
                }

                override fun onFail(e: Exception?) {
                    hideDialog()
                    PopTip.show("上传失败")
                }

                override fun onProgress(progress: Int) {
                }
            })
    }

    private fun analyticalSelectResults(result: List<LocalMedia>) {
        for (media in result) {
            // A zero width or height is filled by reading the file. Images and videos each use
            // their own size lookup, and any other type stays at zero.
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo = MediaUtils.getImageSize(this, media.path)
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val videoExtraInfo = MediaUtils.getVideoSize(this, media.path)
                    media.width = videoExtraInfo.width
                    media.height = videoExtraInfo.height
                }
            }
            selectMedia = media
            // The local compressed file is shown at once. It is replaced by the server address
            // only if the upload succeeds, and each item in the list is previewed and uploaded in
            // turn.
            ImageLoader.load(media.compressPath, headImage!!)
            uploadFile(selectMedia!!.compressPath)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks, and any other request code, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val result = PictureSelector.obtainSelectorList(data)
                    analyticalSelectResults(result)
                }
                PictureConfig.REQUEST_CAMERA -> {
                    val result = PictureSelector.obtainSelectorList(data)
                    analyticalSelectResults(result)
                }
            }
        }
    }

    /**
     * Posts the current name and avatar together. A network failure shows a tip, and the cached
     * profile is only refreshed on success.
     */
    private fun saveInfo() {
        EasyHttp.post(this)
            .api(info)
            .request(object : OnHttpListener<HttpNoData> {

                override fun onSucceed(result: HttpNoData) {
                    if (result.isRequestSucceed) {
                        loadUserInfo()
                    }
                }

                override fun onFail(e: Exception?) {
                    PopTip.show("修改失败")
                }

            })
    }

    /**
     * A failed request is ignored silently, so the existing cached profile stays as it was.
     */
    private fun loadUserInfo() {
        EasyHttp.get(this)
            .api(UserInfoApi())
            .request(object : OnHttpListener<HttpData<UserInfoApi.UserInfo>> {

                override fun onSucceed(result: HttpData<UserInfoApi.UserInfo>) {
                    // Replaces the shared profile cache, on a successful answer only. The event lets
                    // other screens that listen for "update_user_info" redraw from it.
                    if (!result.isRequestSucceed) return
                    ConstInfo.userInfo = result.data
                    EventBus.getDefault().post(BaseEventMessage("update_user_info"))
                }

                override fun onFail(e: Exception?) {
                }

            })
    }

}
