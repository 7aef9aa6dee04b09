/*
 * Hosts four tab fragments in R.id.flyt_main, switches between them from the bottom radio buttons,
 * and starts chat and push for a signed-in user. Tabs 0 and 1 are added at start; tabs 2 and 3
 * exist only while a user id is stored, being added by addFragment and removed by the QUIT_APP
 * event. Every tab change sets index and then calls chooseFragment, which hides
 * fragments[currentTabIndex] and shows fragments[index]. Chat login runs from presenter loginIM
 * through handleMessage to initChat, whose callbacks install a listener that re-posts C2C text
 * messages on EventBus; onDestroy undoes these registrations and logs out.
 */
package com.vallanex.mvpart.douxi.mvp.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tencent.TIMCallBack;
import com.tencent.TIMConnListener;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMUser;
import com.tencent.TIMUserStatusListener;
import com.vallanex.mvpart.douxi.R;
import com.vallanex.mvpart.douxi.app.MyApplication;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.app.utils.LoadingDialogUtil;
import com.vallanex.mvpart.douxi.mvp.dialogs.PublishDialog;
import com.vallanex.mvpart.douxi.mvp.model.entity.DouxiAuthSession;
import com.vallanex.mvpart.douxi.mvp.model.entity.IMLogding;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;
import com.vallanex.mvpart.douxi.mvp.presenter.MainPresenter;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.MOFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.MyFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.StarFragment;
import com.vallanex.mvpart.douxi.mvp.ui.fragment.homeFragment;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;
import com.vallanex.mvpart.douxi.mvp.util.ToastUtil;

import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity<MainPresenter> implements IView, MyFragment.ChatBackListener,
		homeFragment.ChatBackListener {
	public Activity mMainContent = MainActivity.this;
	/**
	 * True only between onResume and onPause; being static, it can be read without a reference to
	 * the activity.
	 */
	public static boolean isForeground = false;
	@BindView(R.id.rb_home)
	RadioButton rb_home;
	@BindView(R.id.rb_pension)
	RadioButton rb_pension;
	@BindView(R.id.rg_main)
	RadioGroup rg_main;
	@BindView(R.id.star_btn)
	RadioButton star_btn;
	@BindView(R.id.my_btn)
	RadioButton my_btn;
	@BindView(R.id.bg_hei_view)
	View bg_hei_view;
	@BindView(R.id.add_btn)
	ImageView add_btn;
	/**
	 * Created once in initData and anchored to the bottom of the screen; add_btn shows it only
	 * when a user id is stored.
	 */
	private PublishDialog publishDialog;
	// 首页的Fragment
	public homeFragment mHomeFragment;
	// 关心老人的Fragment
	public MOFragment moFragment;
	public StarFragment starFragment;
	// 我的的Fragment
	public MyFragment mineFragment;
	/**
	 * Reused by several methods, but each use begins a new transaction first, so it carries no
	 * state from one call to the next.
	 */
	private FragmentTransaction transaction;
	/**
	 * Index into fragments of the tab now shown; its default 0 matches the home fragment that
	 * initFragment leaves visible.
	 */
	private int currentTabIndex;
	/**
	 * Tab requested by the latest click or event; chooseFragment copies it into currentTabIndex,
	 * and openLoginActivity reads it to recheck the right button.
	 */
	private int index;
	/**
	 * Slots 0 and 1 are filled by initFragment; slots 2 and 3 stay null until addFragment runs.
	 */
	private Fragment[] fragments;
	public static final long TWO_SECOND = 2000L;
	/**
	 * Time of the back press that last showed the exit toast; it starts at 0, so the first press
	 * always shows the toast.
	 */
	private long mPreTime;
	// IM登录参数
	private IMLogding imLogding;
	/**
	 * Kept so it can be removed before a new one is added on a later login, and again in
	 * onDestroy.
	 */
	private TIMMessageListener mTimMessageListener;

	/**
	 * Order matters: EventBus registration comes first so posted events can reach this activity,
	 * and the fragments array must exist before initFragment writes into it. Chat login is
	 * requested only when a user id is already stored.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		fragments = new Fragment[4];
		rb_home.setChecked(true);
		publishDialog = new PublishDialog(this, this);
		publishDialog.getWindow().setGravity(Gravity.BOTTOM);
		initFragment();
		initListener();
		init();
		registerMessageReceiver();
		if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
			// handleMessage expects the answer with what 0 and an IMLogding in obj.
			mPresenter.loginIM(Message.obtain(this, "msg"));
		}
	}

	@Override
	public MainPresenter obtainPresenter() {
		return new MainPresenter(ArtUtils.obtainAppComponentFromContext(this));
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_main;
	}

	@Override
	public void showLoading() {

	}

	/**
	 * Runs on the LODIN_OK event: sets the push alias and, if a user id is now stored, shows a
	 * loading dialog, starts chat login and adds tabs 2 and 3. The dialog is cancelled in
	 * handleMessage when the chat data is empty, or through hideLoading.
	 */
	@Subscriber(tag = "LODIN_OK")
	public void initOk(String data) {

		init();
		if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
			LoadingDialogUtil.show(this, "请稍等...");
			mPresenter.loginIM(Message.obtain(this, "msg"));
			addFragment();
		}
	}

	/**
	 * Acts only when the stored user id is empty, for example after a chat login failure or a
	 * forced offline has replaced the stored login bean.
	 */
	@Subscriber(tag = "QUIT_APP")
	public void quitApp(String data) {
		if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
			if (fragments[2] != null) {
				transaction = getSupportFragmentManager().beginTransaction();
				// The removal is applied immediately, before chooseFragment below begins its own
				// transaction.
				transaction.remove(starFragment).commitNowAllowingStateLoss();
			}
			if (fragments[3] != null) {
				transaction = getSupportFragmentManager().beginTransaction();
				transaction.remove(mineFragment).commitNowAllowingStateLoss();
			}
			bg_hei_view.setVisibility(View.GONE);
			rb_home.setChecked(true);
			// Setting index to 0 makes chooseFragment switch back to home from whichever tab was
			// current.
			index = 0;
			chooseFragment();
		}
	}

	/**
	 * Each tab press posts EventBus tags for the fragments, sets bg_hei_view visibility (gone on
	 * home, visible on the other tabs), sets index and switches tabs. Tabs 2 and 3 need a stored
	 * user id; without one the login screen opens and the previous tab's button is checked again.
	 */
	@OnClick({R.id.rb_home, R.id.rb_pension, R.id.star_btn, R.id.my_btn, R.id.add_btn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rb_home:
				EventBus.getDefault().post("", "TE_SHU");
				bg_hei_view.setVisibility(View.GONE);
				EventBus.getDefault().post("", "LOOK_STAR");
				index = 0;
	
				chooseFragment();
				break;
			case R.id.rb_pension:
				EventBus.getDefault().post("", "TING_ZHI");
				bg_hei_view.setVisibility(View.VISIBLE);
				index = 1;
	
				chooseFragment();
				break;
			case R.id.star_btn:
				if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
					EventBus.getDefault().post("", "TING_ZHI");
					EventBus.getDefault().post("", "STAR_CHI");
					bg_hei_view.setVisibility(View.VISIBLE);
					EventBus.getDefault().post("update", "updateWatersInStarFragment");
					index = 2;
					chooseFragment();
				} else {
					bg_hei_view.setVisibility(View.GONE);
					openLoginActivity();
				}
				break;
			case R.id.my_btn:
				if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
					EventBus.getDefault().post("", "TING_ZHI");
					EventBus.getDefault().post("", "MY_FINSH");
					bg_hei_view.setVisibility(View.VISIBLE);
					index = 3;
					rb_home.setEnabled(true);
					chooseFragment();
				} else {
					bg_hei_view.setVisibility(View.GONE);
					openLoginActivity();
				}
				break;
			// add_btn never changes tabs; it opens either the login screen or the publish dialog.
			case R.id.add_btn:
				if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
					startActivity(new Intent(MainActivity.this, LoginActivity.class));
				} else {
					publishDialog.show();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 初始化首页和第二个标签页的Fragment
	 */
	private void initFragment() {
		mHomeFragment = new homeFragment();
		moFragment = new MOFragment();
		fragments[0] = mHomeFragment;
		fragments[1] = moFragment;
		transaction = getSupportFragmentManager().beginTransaction();
		// One transaction adds both fragments, hides both and shows home again, so only home is
		// visible once the asynchronous commit runs.
		transaction.add(R.id.flyt_main, mHomeFragment).add(R.id.flyt_main, moFragment).hide(mHomeFragment)
				.hide(moFragment).show(mHomeFragment).commit();
		rb_home.setChecked(true);
		if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
			addFragment();
		}
	}

	/**
	 * 登录后才进行添加
	 */
	private void addFragment() {
		// Each call creates new instances and overwrites slots 2 and 3. Both are added hidden and
		// committed immediately, so chooseFragment can show them straight after.
		starFragment = StarFragment.newInstance();
		mineFragment = MyFragment.newInstance();
		fragments[2] = starFragment;
		fragments[3] = mineFragment;
		transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.flyt_main, starFragment).add(R.id.flyt_main, mineFragment).hide(starFragment)
				.hide(mineFragment).commitNowAllowingStateLoss();
	}

	/**
	 * A tapped radio button is already checked when this runs, so the button for the previous tab
	 * is checked again; any index other than 0 rechecks rb_pension.
	 */
	private void openLoginActivity() {
		startActivity(new Intent(MainActivity.this, LoginActivity.class));
		if (index == 0) {
			rb_home.setChecked(true);
		} else {
			rb_pension.setChecked(true);
		}
	}

	/**
	 * Adds tabs 2 and 3 when a new intent has extras and a user id is stored, but only if slot 2
	 * is empty or not attached, so a repeated delivery does not add them twice.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getExtras() != null && !TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())
				&& (fragments[2] == null || !fragments[2].isAdded())) {
			addFragment();
		}
	}

	/**
	 * 选择fragment加载方式
	 */
	private void chooseFragment() {
		// Nothing happens when index already equals currentTabIndex. Otherwise, for example going
		// from 0 to 1, fragments[0] is hidden, fragments[1] is added if it is not yet attached and
		// then shown, and the commit allows state loss.
		if (currentTabIndex != index) {
			transaction = getSupportFragmentManager().beginTransaction();
			transaction.hide(fragments[currentTabIndex]);
			if (!fragments[index].isAdded()) {
				transaction.add(R.id.flyt_main, fragments[index]);
			}
			transaction.show(fragments[index]).commitAllowingStateLoss();
			fragments[index].setUserVisibleHint(true);
		}
		currentTabIndex = index;
	}

	private void initListener() {

	}

	@Override
	public void hideLoading() {
		LoadingDialogUtil.cancel();
	}

	@Override
	public void showMessage(String message) {
		ArtUtils.snackbarText(message);
	}

	/**
	 * Only what 0 is handled. If the IMLogding lacks an identifier or a user sign, a toast is
	 * shown, the loading dialog is closed and chat login is skipped.
	 */
	@Override
	public void handleMessage(Message message) {
		if (message.what == 0) {
			imLogding = (IMLogding) message.obj;
			if (TextUtils.isEmpty(imLogding.getIdentifier()) || TextUtils.isEmpty(imLogding.getUserSign())) {
				ToastUtil.TextToast(MainActivity.this, "聊天初始化失败！请重新进");
				LoadingDialogUtil.cancel();
				return;
			}
			TIMUser timUser = new TIMUser();
			timUser.setIdentifier(imLogding.getIdentifier());
			initChat(timUser);
		}
	}

	/**
	 * Callback from the fragments' listener interface. It does what a star_btn tap does, but
	 * checks star_btn itself because the switch comes from code rather than a tap.
	 */
	@Override
	public void starOk() {
		if (TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
			startActivity(new Intent(MainActivity.this, LoginActivity.class));
			bg_hei_view.setVisibility(View.GONE);
		} else {
			EventBus.getDefault().post("", "TING_ZHI");
			EventBus.getDefault().post("", "updateWatersInStarFragment");
			star_btn.setChecked(true);
			bg_hei_view.setVisibility(View.VISIBLE);
			index = 2;
			chooseFragment();
		}
	}

	/**
	 * Sets the JPushInterface alias to the stored user id and initialises push; without a user id
	 * it does nothing. It runs at start and again on LODIN_OK.
	 */
	private void init() {
		if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getUserId())) {
			JPushInterface.setAlias(getApplicationContext(), LoginUserInfoUtil.getLoginUserInfoBean().getUserId(), null);
			JPushInterface.init(getApplicationContext());
		}
	}

	@Override
	protected void onResume() {
		isForeground = true;
		super.onResume();
	}

	@Override
	protected void onPause() {
		isForeground = false;
		super.onPause();
	}

	/**
	 * Undoes what initData and initChat registered: the EventBus subscription, the local receiver,
	 * the chat message listener and the user-status listener. It then logs out of chat with a
	 * callback that ignores the result.
	 */
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		if (mTimMessageListener != null) {
			TIMManager.getInstance().removeMessageListener(mTimMessageListener);
			mTimMessageListener = null;
		}
		TIMManager.getInstance().setUserStatusListener(null);
		TIMManager.getInstance().logout(new TIMCallBack() {
			@Override
			public void onError(int code, String msg) {

			}

			@Override
			public void onSuccess() {

			}
		});
		super.onDestroy();
	}

	/**
	 * Only broadcasts sent through LocalBroadcastManager in this process with this action reach
	 * the receiver.
	 */
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	/**
	 * Builds lines of the form "key : value"; for example, message "hi" with empty extras gives
	 * "message : hi\n". The text goes to setCostomMsg, and any exception is swallowed.
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
					String messge = intent.getStringExtra(KEY_MESSAGE);
					String extras = intent.getStringExtra(KEY_EXTRAS);
					StringBuilder showMsg = new StringBuilder();
					showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
					if (!TextUtils.isEmpty(extras)) {
						showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
					}
					setCostomMsg(showMsg.toString());
				}
			} catch (Exception e) {
			}
		}
	}

	private MessageReceiver mMessageReceiver;

	/**
	 * Must run before onDestroy, which unregisters mMessageReceiver without a null check.
	 */
	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
	}

	private void setCostomMsg(String msg) {
	}

	/**
	 * 初始化聊天系统，登录底层系统
	 */
	private void initChat(TIMUser timUser) {
		// 初始化IM SDK
		TIMManager.getInstance().init(MainActivity.this);
		// imLogding must already be set, which handleMessage does just before calling this; the
		// identifier comes from timUser.
		TIMManager.getInstance().login(StaticBean.TENCENT_CLOUD_SDK_APPID, timUser, imLogding.getUserSign(),
				new TIMCallBack() {
					// On failure the stored login bean and session are replaced with newly built
					// ones, the login screen opens and QUIT_APP is posted, so quitApp checks the
					// replaced bean.
					@Override
					public void onError(int code, String desc) {
						ToastUtil.TextToast(MainActivity.this, "登录聊天失败！请重新登录");
						LoginBean loginBean = new LoginBean();
						DouxiAuthSession douxiAuthSession = new DouxiAuthSession();
						LoginUserInfoUtil.setLoginUserInfoBean(loginBean);
						LoginUserInfoUtil.saveDouxiAuthSession(douxiAuthSession);
						startActivity(new Intent(MainActivity.this, LoginActivity.class));
						EventBus.getDefault().post("", "QUIT_APP");
					}

					@Override
					public void onSuccess() {
						// Being forced offline and having the user signature expire are handled
						// the same way: the stored login is replaced, the login screen opens,
						// QUIT_APP is posted and the app logs out of chat.
						TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
							@Override
							public void onForceOffline() {
								ToastUtil.TextToast(MainActivity.this, "您被挤下线了,请重新登录");
								LoginBean loginBean = new LoginBean();
								DouxiAuthSession douxiAuthSession = new DouxiAuthSession();
								LoginUserInfoUtil.setLoginUserInfoBean(loginBean);
								LoginUserInfoUtil.saveDouxiAuthSession(douxiAuthSession);
								startActivity(new Intent(MainActivity.this, LoginActivity.class));
								EventBus.getDefault().post("", "QUIT_APP");
								TIMManager.getInstance().logout(new TIMCallBack() {
									@Override
									public void onError(int code, String msg) {

									}

									@Override
									public void onSuccess() {

									}
								});
							}

							@Override
							public void onUserSigExpired() {
								ToastUtil.TextToast(MainActivity.this, "您被挤下线了,请重新登录");
								LoginBean loginBean = new LoginBean();
								DouxiAuthSession douxiAuthSession = new DouxiAuthSession();
								LoginUserInfoUtil.setLoginUserInfoBean(loginBean);
								LoginUserInfoUtil.saveDouxiAuthSession(douxiAuthSession);
								startActivity(new Intent(MainActivity.this, LoginActivity.class));
								EventBus.getDefault().post("", "QUIT_APP");
								TIMManager.getInstance().logout(new TIMCallBack() {
									@Override
									public void onError(int code, String msg) {

									}

									@Override
									public void onSuccess() {

									}
								});
							}
						});
						// Removing the listener from an earlier login stops two listeners from
						// re-posting the same messages.
						if (mTimMessageListener != null) {
							TIMManager.getInstance().removeMessageListener(mTimMessageListener);
						}
						mTimMessageListener = new TIMMessageListener() {
							@Override
							public boolean onNewMessages(List<TIMMessage> msgs) {
								// Only the first message in each batch is inspected.
								TIMMessage msg = msgs.get(0);
								TIMConversation timConversation = msg.getConversation();
								Log.e("my_number", timConversation.getUnreadMessageNum() + "");
								if (timConversation.getType() == TIMConversationType.C2C) {
									for (int i = 0; i < msg.getElementCount(); i++) {
										TIMElem elem = msg.getElement(i);
										if (elem.getType() == TIMElemType.Text) {
											// Posts once for each text element, so a C2C message
											// with two text elements posts both events twice; the
											// unread count is sent as a string.
											EventBus.getDefault().post(timConversation.getUnreadMessageNum() + "",
													"SEND_NEW_MESSAGE");
											EventBus.getDefault().post(msg, "CHEAT_NEW_MESSAGE");
										}
									}
								}

								// Returning true consumes the messages, so listeners added later
								// are not called for them; group messages go on to the live room's.
								return timConversation.getType() == TIMConversationType.C2C;
							}
						};
						TIMManager.getInstance().addMessageListener(mTimMessageListener);
					}
				});
		// 初始化事件监听
		TIMManager.getInstance().setConnectionListener(new TIMConnListener() {
			@Override
			public void onConnected() {
			}

			@Override
			public void onDisconnected(int code, String desc) {
			}

			@Override
			public void onWifiNeedAuth(String name) {
			}
		});
	}

	/**
	 * Two back presses within TWO_SECOND exit. For example, presses at 10000 and 11500 ms are 1500
	 * ms apart, so the second press closes every activity through MyApplication and finishes this
	 * one. The first press returns true and consumes the event, while the second still reaches
	 * super.onKeyDown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long mNowTime = new Date().getTime();
			if (mNowTime - mPreTime > TWO_SECOND) {
				ToastUtil.TextToast(MainActivity.this, "再按一次退出");
				mPreTime = mNowTime;
				return true;
			} else {
				MyApplication.mInstance.removeAllActivity();
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
