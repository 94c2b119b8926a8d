/*
 * Builds every server endpoint address the request classes call, as static string constants formed
 * by appending a path to one base host. The base comes from the system property prettyreader.host,
 * with a built-in default, and is read once when the class is initialised, so setting the property
 * later changes nothing. Because the base is not a compile-time constant, these fields are not
 * inlined into callers; every caller reads the value computed at class load. The base must end
 * with a slash, since each path is appended without one. The two verification and
 * payment-confirmation constants use a fixed absolute address and ignore the property.
 */
package com.telsario.prettyreader.http;

/**
 * Holds only static fields and no per-instance state; callers reference the constants through the
 * class name.
 */
public class HttpComm {

	/**
	 * 服务器地址URL
	 */
	private static final String HOST = System.getProperty("prettyreader.host", "http://if.reader.example/");
	/**
	 * 获取验证码URL
	 */
	public static final String GET_VCODE_URL = HOST + "User/ValidateCode.aspx";

	/**
	 * Kept verbatim, including its mixed-case path segment, because the string is sent to the
	 * server exactly as written.
	 */
	public static final String GETUISYNC_URL = HOST + "User/GeTuiSync.aspx";
	
	/**
	 * Split over two lines only for width; it is one concatenated path, listed under Product
	 * beside the other Product list endpoints such as GET_NOVEL_LIST_URL and CHAPTER_LIST_URL.
	 */
	public static final String GETKEYWORDS_URL = HOST
			+ "Product/HotSearch/List.aspx";

	/**
	 * 注册URL
	 */
	public static final String REGISTER_URL = HOST + "User/I/BindPhone.aspx";
	/**
	 * 忘记密码URL
	 */
	public static final String FORGETPWD_URL = HOST + "User/I/ForgetPwd.aspx";
	/**
	 * 登陆URL
	 */
	public static final String LOGIN_URL = HOST + "user/login.aspx";
	/**
	 * 获取用户详情URL
	 */
	public static final String GET_USERINFO_URL = HOST + "User/I/Detail.aspx";
	/**
	 * 更换昵称URL
	 */
	public static final String CHANGE_NICKNAME_URL = HOST
			+ "User/I/UpdateNickName.aspx";
	/**
	 * 更换性别URL
	 */
	public static final String CHANGE_SEX_URL = HOST + "User/I/UpdateSex.aspx";
	/**
	 * 修改用户个性签名
	 */
	public static final String CHANGE_INTRODUCE_URL = HOST
			+ "User/I/UpdateIntroduce.aspx";
	/**
	 * 扫描二维码URL
	 */
	public static final String QRCODE_SCANNER_URL = HOST
			+ "User/Auth/Qr/Scanning.aspx";
	/**
	 * 二维码登陆url
	 */
	public static final String QRCODE_LOGIN_URL = HOST
			+ "User/Auth/Qr/ConfirmLogin.aspx";
	/**
	 * 扫描二维码后 客户端再请求的url
	 */
	public static final String QRCODE_STATE_URL = HOST
			+ "User/Auth/Qr/ConfirmWait.aspx";
	/**
	 * 修改头像URL
	 */
	public static final String CHANGE_ICON_URL = HOST
			+ "User/I/UpdateIcon.aspx";

	/**
	 * 作品列表URL
	 */
	public static final String GET_NOVEL_LIST_URL = HOST
			+ "Product/List.aspx";

	/**
	 * Reminder list under User/Remind; UNREAD_REMIND_COUNTS_URL shares that folder and addresses
	 * only the unread-count page.
	 */
	public static final String REMIND_LIST_URL = HOST + "User/Remind/List.aspx";

	/**
	 * 作品详细URL
	 */
	public static final String BOOK_DETAIL_URL = HOST + "Product/Detail.aspx";
	/**
	 * 章节内容URL
	 */
	public static final String NEW_CHAPTER_DETAIL_URL = HOST
			+ "Product/Chapter/Content.aspx";
	/**
	 * 章节详细URL
	 */
	public static final String CHAPTER_DETAIL_URL = HOST
			+ "Product/Chapter/Read.aspx";
	/**
	 * 章节阅读记录
	 */
	public static final String READRECORD_LIST_URL = HOST
			+ "Product/Chapter/ReadRecordList.aspx";
	/**
	 * 章节列表URL
	 */

	public static final String CHAPTER_LIST_URL = HOST
			+ "Product/Chapter/List.aspx";
	/**
	 * 查看章节范围URL
	 */
	public static final String CHAPTER_RANGE_URL = HOST
			+ "Product/Chapter/Range.aspx";
	/**
	 * 评论列表URL
	 */
	public static final String COMMENT_LIST_URL = HOST
			+ "Product/Comment/List.aspx";

	/**
	 * Single-comment page beside COMMENT_LIST_URL; both sit under Product/Comment, while replies
	 * to a comment live one level deeper under Reply.
	 */
	public static final String COMMENT_DETAIL_URL = HOST
			+ "Product/Comment/Detail.aspx";

	/**
	 * Lists replies to a comment, and REPLY_COMMENT_URL on the next field sends a new one,
	 * mirroring the COMMENT_LIST_URL and COMMENT_URL pair for top-level comments.
	 */
	public static final String REPLY_COMMENT_LIST_URL = HOST
			+ "Product/Comment/Reply/List.aspx";
	public static final String REPLY_COMMENT_URL = HOST
			+ "Product/Comment/Reply/Send.aspx";

	/**
	 * 判断书籍是否需要更新URL
	 */
	public static final String IS_BOOK_UPDATE_URL = HOST
			+ "Product/CheckList.aspx";
	/**
	 * 加入书架URL
	 */
	public static final String BOOKMARK_ADD_URL = HOST
			+ "User/Bookmark/Add.aspx";
	/**
	 * 书架列表URL
	 */
	public static final String BOOKMARK_LIST_URL = HOST
			+ "User/Bookmark/List.aspx";
	/**
	 * 删除书籍URL
	 */
	public static final String BOOKMARK_DELETE_URL = HOST
			+ "User/Bookmark/Delete.aspx";
	/**
	 * 发表评论URL
	 */
	public static final String COMMENT_URL = HOST + "Product/Comment/Send.aspx";

	/**
	 * One ModifyStatus endpoint under Comment/Good covers the praise status change, so there is no
	 * separate add or remove path to keep in step.
	 */
	public static final String PRAISE_URL = HOST + "Product/Comment/Good/ModifyStatus.aspx";
	/**
	 * Lists the Good entries of a comment, in the same folder as PRAISE_URL.
	 */
	public static final String PRAISE_LIST_URL = HOST
			+ "Product/Comment/Good/List.aspx";
	/**
	 * 选择城市
	 */
	public static final String CHANGE_CITY_URL = HOST
			+ "User/I/UpdateCity.aspx";
	/**
	 * 获取选择城市识别码
	 */
	public static final String GETFEE_USER_URL = HOST + "User/I/GetFee.aspx";

	/**
	 * 获取验证码
	 */
	public static final String CONN_RDO_GETVERCODE = "http://rdo.unidian.com/VerificationCode.aspx";
	/**
	 * 提交验证码
	 */
	public static final String CONN_RDO_SUBCODE = "http://rdo.unidian.com/ConfirmPayment.aspx";

	/**
	 * 奖励列表
	 */
	public static final String REWARD_LIST_URL = HOST
			+ "Rank/Novel/List.aspx";

	/**
	 * 功能：获取付费域名和需要付费的作品列表
	 */
	public static final String GET_FEE_LIST_URL = HOST
			+ "user/order/feelist.aspx";

	/**
	 * 生成订单
	 */
	public static final String GET_PAY_ODER_URL = HOST
			+ "User/Order/Generate.aspx";

	/**
	 * 列表选择区间
	 */
	public static final String RECOMMENT_CLASS_URL = HOST
			+ "Product/Recommend/Class/List.aspx";

	/**
	 * 推荐列表
	 */
	public static final String RECOMMENT_LIST_URL = HOST
			+ "Product/Recommend/List.aspx";
	/**
	 * 二次注册
	 */
	public static final String SECONDREGUSER_URL = HOST
			+ "User/Auth/SecondRegUser.aspx";

	/**
	 * 获取充值记录列表
	 */
	public static final String ADDMONEY_URL = HOST
			+ "User/Order/List.aspx";

	/**
	 * 获取消费记录列表
	 */
	public static final String COSTLIST_URL = HOST
			+ "User/Order/ConsumeList.aspx";
	/** 推送信息离线处理URL */
	public static final String OFFLINE_URL = HOST
			+ "User/Push/Present/Offline.aspx";
	/** 推送信息在线处理URL */
	public static final String ONLINE_URL = HOST
			+ "User/Push/Present/Online.aspx";
	/** 版本检查URL */
	public static final String VERSON_CHECK_URL = HOST
			+ "User/VersionCheck.aspx";

	/** 非用户版本检查URL */
	public static final String VERSON_CHECKNOUSER_URL = HOST
			+ "User/VersionCheckNoUser.aspx";
	/** 获取粉丝列表 */
	public static final String GETFANS_URL = HOST + "User/Fans/List.aspx";
	/** 添加关注 */
	public static final String ADDFOLLOWER_URL = HOST
			+ "User/Follower/Add.aspx";
	/** 取消关注 */
	public static final String CANCELFOLLOWER_URL = HOST
			+ "User/Follower/Cancel.aspx";
	/** 获取关注列表 */
	public static final String GETFOLLOWER_URL = HOST
			+ "User/Follower/List.aspx";
	/** 第三方账号登录注册第一步 */
	public static final String THIRD_AUTH_LOGIN_URL = HOST
			+ "User/Auth/Login.aspx";
	/** 第三方账号登录注册第二步 */
	public static final String THIRD_AUTH_REGISTER_URL = HOST
			+ "User/Auth/SecondReg.aspx";
	/** 第三方账号绑定 */
	public static final String THIRD_BIND_URL = HOST
			+ "User/Auth/List.aspx";

	/** 用户排行榜 */

	public static final String USER_REWARD_RANK_URL = HOST
			+ "Rank/User/List.aspx";

	/** 作者排行榜 */

	public static final String AUTHOR_REWARD_RANK_URL = HOST
			+ "Rank/Author/List.aspx";
	/** 作品排行榜 */
	public static final String NOVEL_REWARD_RANK_URL = HOST
			+ "Rank/Novel/List.aspx";

	/**
	 * Differs from GET_USERINFO_URL, which sits under User/I; AuthorInfoRequest calls this one
	 * with a UserId parameter to fetch another user's profile.
	 */
	public static final String USER_INFO_URL = HOST + "User/Detail.aspx";

	/**
	 * Present page under User/Order, grouped with the order endpoints rather than the
	 * Product/Props lists that REWARD_PROPS_LIST_URL and REWARD_TYPE_LIST_URL address.
	 */
	public static final String REWARD_URL = HOST + "User/Order/Present.aspx";

	public static final String UNREAD_REMIND_COUNTS_URL = HOST
			+ "User/Remind/GetUnReadCount.aspx";

	/**
	 * Each payment channel has its own Notify page under User/Order: PayNow here, then WeChat and
	 * Alipay below.
	 */
	public static final String PAYNOW_NOTIFY_URL = HOST
			+ "User/Order/PayNow/Notify.aspx";

	/**
	 * 订单回调URL
	 */
	public static final String WEICHAT_CALLBACK_URL = HOST
			+ "User/Order/WeChat/Notify.aspx";

	/**
	 * The file name carries a _2_0 suffix, unlike the other Notify pages; keep it exactly, since
	 * the string is used verbatim.
	 */
	public static final String ALIPAY_CALLBACK = HOST
			+ "User/Order/Alipay/Notify_2_0.aspx";

	/**
	 * Order detail page under User/Order; any caller has to use the field name exactly as spelled
	 * here.
	 */
	public static final String ORDER_DERAIL_URL = HOST + "User/Order/Detail.aspx";
	
	/** 服务器系统时间 */
	public static final String SERVICE_SYSTEM_TIME = HOST + "Product/GetTime.aspx";
	
	/**
	 * 原作品打赏列表
	 */
	public static final String REWARD_PROPS_LIST_URL = HOST + "Product/Props/List.aspx";
	/**
	 * 支付打赏列表
	 */
	public static final String REWARD_TYPE_LIST_URL = HOST + "product/props/shortcutlist.aspx";

    /**
     * Ordering a whole novel and ordering a single chapter use separate endpoints, this one and
     * ORDER_CHAPTER_URL.
     */
    public static final String ORDER_NOVEL_URL = HOST + "User/Order/Novel.aspx";
	
	public static final String ORDER_CHAPTER_URL = HOST + "User/Order/Chapter.aspx";
	
	/** 获取红包列表 */
	public static final String REDPACKET_LIST = HOST + "RedPacket/List.aspx";
	
	/** 获取红包详细信息 */
	public static final String REDPACKET_DETAIL = HOST + "RedPacket/Detail.aspx";
	
	/** 开启红包 */
	public static final String REDPACKET_OPEN = HOST + "RedPacket/Open/Update.aspx";
	
	/** 获取开启红包列表 */
	public static final String REDPACKET_OPEN_LIST = HOST + "RedPacket/Open/List.aspx";
	
	/** 获取开启用户红包列表 */
	public static final String REDPACKET_USER_LIST = HOST + "RedPacket/User/List.aspx";
	
}
