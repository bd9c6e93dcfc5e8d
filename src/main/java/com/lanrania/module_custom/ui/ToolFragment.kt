/*
 * Hosts a grid of tool tiles and opens a separate activity for each one. `initView` gives each
 * tile a click handler that first checks the same entitlement condition. If the user passes, the
 * tile may ask for a camera, gallery or microphone permission through `AllowPermissionUseCase`,
 * then starts its tool. If the user fails, it shows a `PayDialog` whose confirm button leads to
 * `VipActivity`. The tiles share no state beyond the `binding` views and the user checks, so each
 * handler can be changed on its own.
 */
package com.lanrania.module_custom.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig
import com.renbera.function_4.DecibelActivity
import com.renbera.scan.RecognizeActivity
import com.lanrania.lib_base.dialog.PayDialog
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.fragment.MVVMBaseFragment
import com.lanrania.lib_base.viewmodel.BaseViewModel
import com.lanrania.module_custom.R
import com.lanrania.module_custom.databinding.FragmentToolLayoutBinding
import com.lanrania.module_custom.ui.activity.ProtractorActivity
import com.lanrania.module_custom.ui.activity.ZnzActivity
import com.lanrania.permission.AllowPermissionUseCase
import com.lanrania.permission.data.PermissionParis
import com.rz.lib_user.UserConfigUtils
import com.rz.lib_user.UserInfoManger
import com.rz.lib_user.ui.vip.VipActivity
import eu.ixleza.app.heartbeat.HeartActivity
import org.ixdavex.privacyfriendlycameraruler.screenruler.RulerActivity
import org.woheller69.level.LevelActivity

/**
 * The base fragment is typed with the plain `BaseViewModel`, because no screen state is kept here.
 */
class ToolFragment : MVVMBaseFragment<BaseViewModel, FragmentToolLayoutBinding>() {

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Inflates with the fragment's own `layoutInflater`, and does not attach the view to a parent
     * container.
     */
    override fun createViewBinding(): FragmentToolLayoutBinding {
        return FragmentToolLayoutBinding.inflate(layoutInflater)
    }


    override fun initData() {

    }

    /**
     * Every tile below repeats one gate. The user passes if `checkFreeUse(2)` is true, or
     * `checkShowUser()` is false, or `checkVip()` is true. For example, a non-VIP user with
     * `checkShowUser()` true and `checkFreeUse(2)` false gets the pay dialog instead of the tool.
     */
    override fun initView(containerView: View) {
        binding.apply {
            // Hides the VIP entry under two conditions that each also let a tile skip the pay
            // dialog: user display turned off, or the user already VIP.
            if (!UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()) ivGoVip.invisible()
            ivGoVip.setOnClickListener { VipActivity.start(requireActivity()) }
            iv1.setOnClickListener {
                // This tile needs no permission, so it starts `RulerActivity` directly once the
                // gate passes. The `return@setOnClickListener` keeps the pay dialog from also
                // appearing.
                if (UserConfigUtils.checkFreeUse(2) || !UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()) {
                    startActivity(Intent(requireActivity(), RulerActivity::class.java))
                    return@setOnClickListener
                }
                // Reached only when the gate fails. Confirming opens the VIP screen, and the
                // dialog is shown with an empty tag on the child fragment manager.
                PayDialog().setDialogListener(object : PayDialog.DialogListener {
                    override fun confirm() {
                        VipActivity.start(requireActivity())
                    }
                }).show(childFragmentManager, "")
            }
            iv2.setOnClickListener {
                // Same gate as the ruler tile, with no permission step before
                // `ProtractorActivity`.
                if (UserConfigUtils.checkFreeUse(2) || !UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()) {
                    startActivity(Intent(requireActivity(), ProtractorActivity::class.java))
                    return@setOnClickListener
                }
                PayDialog().setDialogListener(object : PayDialog.DialogListener {
                    override fun confirm() {
                        VipActivity.start(requireActivity())
                    }
                }).show(childFragmentManager, "")
            }

            iv3.setOnClickListener {
                if (UserConfigUtils.checkFreeUse(2) || !UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()) {
                    // `HeartActivity` is started only inside the camera permission callback. The
                    // early return runs right away, so the pay dialog is skipped even while the
                    // permission request is still pending.
                    AllowPermissionUseCase.useCamera(requireActivity()) {
                        startActivity(Intent(requireActivity(), HeartActivity::class.java))
                    }
                    return@setOnClickListener
                }
                PayDialog().setDialogListener(object : PayDialog.DialogListener {
                    override fun confirm() {
                        VipActivity.start(requireActivity())
                    }
                }).show(childFragmentManager, "")
            }
            iv4.setOnClickListener {
                if (UserConfigUtils.checkFreeUse(2) || !UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()) {
                    // `ZnzActivity` is also guarded by the camera permission. The gate is still
                    // checked first, so an unentitled user never sees the permission prompt.
                    AllowPermissionUseCase.useCamera(requireActivity()) {
                        startActivity(Intent(requireActivity(), ZnzActivity::class.java))
                    }
                    return@setOnClickListener
                }
                PayDialog().setDialogListener(object : PayDialog.DialogListener {
                    override fun confirm() {
                        VipActivity.start(requireActivity())
                    }
                }).show(childFragmentManager, "")
            }
            iv5.setOnClickListener {
                if (UserConfigUtils.checkFreeUse(2) || !UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()) {
                    // Uses the generic permission request with a preview dialog, because no
                    // dedicated microphone helper is called here. `PermissionParis` bundles a
                    // title, an explanation, an icon, the list of permissions (only
                    // `RECORD_AUDIO`) and a fallback message.
                    AllowPermissionUseCase.requestWithPreviewDialog(
                        requireActivity(),
                        PermissionParis(
                            "麦克风权限",
                            "用于声音录取或语音识别,需要访问您的麦克风权限，如若拒绝，将无法使用上述功能。",
                            R.drawable.icon_microphone,
                            listOf(Manifest.permission.RECORD_AUDIO),
                            "麦克风权限：该功能需要麦克风权限才可以正常运行，用于声音录取或语音识别。"

                        )
                    ){
                        // This line runs only from the permission callback, after the microphone
                        // request has been handled.
                        startActivity(Intent(requireActivity(), DecibelActivity::class.java))
                    }
                    return@setOnClickListener
                }
                PayDialog().setDialogListener(object : PayDialog.DialogListener {
                    override fun confirm() {
                        VipActivity.start(requireActivity())
                    }
                }).show(childFragmentManager, "")
            }

            iv6.setOnClickListener {
                if (UserConfigUtils.checkFreeUse(2) || !UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()) {
                    // Uses `requireContext()` rather than `requireActivity()` for the intent. Both
                    // resolve to the fragment's host, so `LevelActivity` launches the same way.
                    startActivity(Intent(requireContext(), LevelActivity::class.java))
                    return@setOnClickListener
                }
                PayDialog().setDialogListener(object : PayDialog.DialogListener {
                    override fun confirm() {
                        VipActivity.start(requireActivity())
                    }
                }).show(childFragmentManager, "")
            }

            iv7.setOnClickListener {
                if (UserConfigUtils.checkFreeUse(2) || !UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()) {
                    // Gallery permission is requested before the photo selector is built. The
                    // selector is set to photos only, exactly one item, and no copy into private
                    // storage.
                    AllowPermissionUseCase.useGallery(requireActivity()) {
                        PhotoSelectorBuilder.builder(requireActivity())
                            .mode(PhotoConfig.Mode.PHOTO)
                            .isCopyToPrivate(false)
                            .maxCount(1)
                            .minCount(1)
                            .listener {
                                // Indexes the first result directly, relying on `maxCount(1)` and
                                // `minCount(1)` to make exactly one selected photo available.
                                val uri = Uri.parse(it[0].uri)
                                // The middle argument `0` is the only difference from the next
                                // tile, which passes `1` to `RecognizeActivity` for the same
                                // selected image.
                                RecognizeActivity.start(requireActivity(),0,uri)
                            }
                   }


                    return@setOnClickListener
                }
                PayDialog().setDialogListener(object : PayDialog.DialogListener {
                    override fun confirm() {
                        VipActivity.start(requireActivity())
                    }
                }).show(childFragmentManager, "")
            }

            iv8.setOnClickListener {
                if (UserConfigUtils.checkFreeUse(2) || !UserConfigUtils.checkShowUser() || UserInfoManger.checkVip()) {
                    // Same gallery flow as the previous tile. It is kept as a separate handler
                    // only so it can pass a different mode value.
                    AllowPermissionUseCase.useGallery(requireActivity()) {
                        PhotoSelectorBuilder.builder(requireActivity())
                            .mode(PhotoConfig.Mode.PHOTO)
                            .isCopyToPrivate(false)
                            .maxCount(1)
                            .minCount(1)
                            .listener {
                                val uri = Uri.parse(it[0].uri)
                                // Passes `1` where the previous tile passes `0`. The same `Uri`
                                // parsing applies, so the picker's `uri` string must be parseable
                                // by `Uri.parse`.
                                RecognizeActivity.start(requireActivity(),1,uri)
                            }
                    }


                    return@setOnClickListener
                }
                PayDialog().setDialogListener(object : PayDialog.DialogListener {
                    override fun confirm() {
                        VipActivity.start(requireActivity())
                    }
                }).show(childFragmentManager, "")
            }
        }
    }


}
