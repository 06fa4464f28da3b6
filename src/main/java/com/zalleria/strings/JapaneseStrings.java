/*
 * Supplies the Japanese wording for a payment and purchase interface: each method overrides an
 * accessor of LocalizedStrings and returns one fixed string literal. The class holds no fields and
 * does no formatting, so results never depend on arguments or call order, and one instance can be
 * shared freely. Some texts are complete messages and others are fragments placed next to other
 * text. That is why several literals keep leading or trailing spaces, colons, newlines or HTML
 * tags. Callers receive exactly these characters, so any layout built from them depends on that
 * spacing.
 */
package com.zalleria.strings;

/**
 * Declared final with no fields and only the implicit constructor, so every instance behaves
 * identically and subclassing cannot change any wording.
 */
public final class JapaneseStrings extends LocalizedStrings {

	/**
	 * A full apology plus retry request. It is returned as one literal with no placeholders, so
	 * the cancelled transaction's details cannot be inserted into it.
	 */
	@Override
	public final String priceChangeCancelled() {
		return "申し訳ありませんが、商品の価格が変更されているのでこのトランザクションはキャンセルされます。もう一度やり直してください。";
	}

	/**
	 * Developer-facing texts in this class start with a developer marker and a full-width colon.
	 * The same prefix recurs in the delete messages below, which keeps them recognisable apart
	 * from end-user messages.
	 */
	@Override
	public final String devInvalidProductId() {
		return "デベロッパエラー：商品のIDが無効です";
	}

	/**
	 * Ends with a full-width colon followed by an ASCII space, so a balance concatenated after it
	 * reads as label then amount.
	 */
	@Override
	public final String currentCreditBalance() {
		return "現在のクレジットの残高： ";
	}

	/**
	 * Uses an ASCII colon and space, unlike the full-width colon in currentCreditBalance.
	 * Concatenating an amount gives, for example, "購入後のクレジットの残高: 120".
	 */
	@Override
	public final String creditBalanceAfterPurchase() {
		return "購入後のクレジットの残高: ";
	}

	/**
	 * Button captions from here through back are padded with one space on each side. The padding
	 * is part of the returned value, so comparing against the bare word with equals fails unless
	 * the caller trims first.
	 */
	@Override
	public final String ok() {
		return " OK ";
	}

	@Override
	public final String cancel() {
		return " キャンセル ";
	}

	@Override
	public final String send() {
		return " 送信 ";
	}

	@Override
	public final String login() {
		return " ログイン ";
	}

	@Override
	public final String register() {
		return " 登録する ";
	}

	@Override
	public final String back() {
		return " 戻る ";
	}

	/**
	 * Unlike the padded captions above, yes and no return the bare words with no surrounding
	 * spaces.
	 */
	@Override
	public final String yes() {
		return "はい";
	}

	@Override
	public final String no() {
		return "いいえ";
	}
	
	@Override
	public final String devSelectProductToDelete() {
		return "デベロッパ：削除する商品を選択してください";
	}
	
	@Override
	public final String devDeleteSucceeded() {
		return "デベロッパ：削除が完了しました";
	}
	
	@Override
	public final String devDeleteFailed() {
		return "デベロッパ：削除に失敗しました";
	}
	
	@Override
	public final String googleEmailInvalid() {
		return "グーグルの電子メールが正しくありません。";
	}
	
	@Override
	public final String readTermsAgree() {
		return "利用規約をお読みになり合意してください。";
	}
	
	@Override
	public final String enterUsernamePassword() {
		return "ユーザーネームとパスワードを入力してください。";
	}
	
	@Override
	public final String accountBlocked() {
		return "あなたのアカウントはブロックされています。support@paykit.exampleにお問い合わせください。";
	}
	
	@Override
	public final String deviceBlocked() {
		return "あなたのデバイスはブロックされています。support@paykit.exampleへお問い合わせください。";
	}
	
	@Override
	public final String enterValidGoogleCredentials() {
		return "有効なグーグルのユーザーネームとパスワードを入力してください。";
	}
	
	@Override
	public final String enterValidPasscode() {
		return "有効な暗証番号を入力してください。";
	}
	
	@Override
	public final String setupPurchase() {
		return "購入の設定をする。";
	}
	
	/**
	 * Ends with a space so a number can follow directly. Combined with the padded suffixes below
	 * it gives, for example, "購読の期間 " + "3" + " 日 " = "購読の期間 3 日 ".
	 */
	@Override
	public final String subscriptionPeriod() {
		return "購読の期間 ";
	}
	
	/**
	 * Both unit suffixes carry a space on each side. A caller that joins them to a number needs no
	 * spacing of its own, but the result ends in a trailing space.
	 */
	@Override
	public final String hoursSuffix() {
		return " 時間 ";
	}
	
	@Override
	public final String daySuffix() {
		return " 日 ";
	}
	
	/**
	 * Returns English text rather than Japanese; newVersionAvailable further down does the same.
	 */
	@Override
	public final String updateNow() {
		return "Update Now";
	}
	
	@Override
	public final String passcodeRegistered() {
		return "暗証番号が登録されました。";
	}
	
	@Override
	public final String somethingWentWrongEnableProduct() {
		return "何かがうまくいっていないようです。商品の有効化をやりなおしてください。";
	}
	
	@Override
	public final String deleteFeatureSandboxOnly() {
		return "機能の削除はサンドボックス（デベロッパ）環境でのみ使用できます。";
	}
	
	/**
	 * Plain label with no colon or trailing space, unlike creditBalanceAfterPurchase, so a caller
	 * that puts a value beside it must supply its own separator.
	 */
	@Override
	public final String creditBalanceAfterPurchaseLabel() {
		return "購入後の残高";
	}
	
	/**
	 * This label and securityNumberLabel end with a full-width colon and a space, ready for a
	 * value to be appended.
	 */
	@Override
	public final String productTypeLabel() {
		return "商品タイプ： ";
	}
	
	@Override
	public final String securityNumberLabel() {
		return "セキュリティ番号： ";
	}
	
	@Override
	public final String forgotPasscodeChange() {
		return "暗証番号を忘れた/変更したい";
	}
	
	@Override
	public final String gmailAccount() {
		return "Gmailのアカウント";
	}
	
	@Override
	public final String enterCredentialsResetPasscode() {
		return "ユーザーネームとパスワードを入力して暗証番号をリセットしてください。";
	}
	
	/**
	 * Embeds HTML underline and font-colour tags around the terms phrase, with the attribute
	 * quotes escaped. The markup only takes effect where the text is rendered as HTML; elsewhere
	 * the tags show as literal characters.
	 */
	@Override
	public final String agreeServiceTerms() {
		return "私は<u><FONT COLOR=\"#0000FF\">サービス規約</FONT></u>を読み、理解し、合意したことをここに確認します。";
	}
	
	@Override
	public final String connectingPaypal() {
		return "Paypalに接続しています";
	}
	
	/**
	 * The four-digit rule is written with a full-width numeral. Code that searches these messages
	 * for an ASCII digit will not find it; the same applies to passcodeMustBe4 and the other "４桁"
	 * texts.
	 */
	@Override
	public final String choosePasscodeNext4() {
		return "次回ログインするための、４桁の暗証番号を選んでください。";
	}
	
	@Override
	public final String reenterPasscode() {
		return "もう一度暗証番号を入力してください。";
	}
	
	@Override
	public final String purchaseBilledCarrier() {
		return "この購入は月末にオペレーターが携帯電話の請求書に課金します。";
	}
	
	@Override
	public final String buyLabel() {
		return " 購入する ";
	}
	
	@Override
	public final String createAccount() {
		return "アカウントを作成";
	}
	
	@Override
	public final String nextTimeAgain() {
		return "また次回";
	}
	
	@Override
	public final String sandboxAccessMessage() {
		// A single long sentence run with no newline characters, so any line breaking is left to
		// whatever displays it.
		return "Paykitのサンドボックスバージョンにアクセスしています。これはテストとデモのみを目的としています。サンドボックスの使い方はhttp://developer.paykit.exampleを参照してください。あなたがデベロッパでない場合にはいますぐ終了してください。";
	}
	
	@Override
	public final String notice() {
		return "お知らせ";
	}
	
	@Override
	public final String dontShowMessage() {
		return "このメッセージを表示しない";
	}
	
	@Override
	public final String confirmResetPasscode() {
		return "本当に暗証番号をリセットしますか？";
	}
	
	@Override
	public final String off() {
		return "オフ";
	}
	
	@Override
	public final String on() {
		return "オン";
	}
	
	@Override
	public final String setupUserAccountControl() {
		return "ユーザーアカウントコントロールを設定する。";
	}
	
	@Override
	public final String myAccount() {
		return "マイアカウント";
	}
	
	@Override
	public final String seeMoreApps() {
		return "アプリをさらに見る";
	}
	
	@Override
	public final String gmailPassword() {
		return "Gmailのパスワード";
	}
	
	@Override
	public final String confirmPasscodeMatch() {
		return "入力した暗証番号が同じか確認してください。";
	}
	
	@Override
	public final String deviceRegisteredThanks() {
		return "デバイスをアカウントに登録していただき、ありがとうございます。このデバイスに前回の購入をシンクロしました。";
	}
	
	@Override
	public final String passcodeMustBe4() {
		return "暗証番号は４桁にしてください。";
	}
	
	@Override
	public final String purchaseComplete() {
		return "購入完了";
	}
	
	/**
	 * Blank lines come from the embedded "\n\n" pairs. Each benefit starts on its own line with a
	 * dash, so the string renders as a short list without markup.
	 */
	@Override
	public final String productEnabled() {
		return "商品が有効化されました。グーグルアカウントにログインしてPaykitでアカウントをセットアップすることをお勧めします。\n\nログインは一度だけで済みます。アカウントを作成することで:\n\n - 前回購入したものを自動的にお持ちのデバイス間で転送すること\n\n -払い戻し請求を含むpaykit.exampleでの高度なアカウントオプションの使用\n\n - 購入や特別なオファーに関する通知などのメリットがあります";
	}
	
	@Override
	public final String somethingWentWrongNetwork() {
		return "何かがうまくいっていないようです。ネット接続に問題があるかもしれません。ネットワークを確認してやり直してください。";
	}
	
	@Override
	public final String apiVersionNotSupported() {
		return "APIバージョンがサポートされていません。アプリのアップデートを確認してください。";
	}
	
	@Override
	public final String noParameters() {
		return "パラメーターがありません。";
	}
	
	@Override
	public final String applicationNotVerified() {
		return "あなたのアプリケーションはまだ確認されていません。";
	}
	
	@Override
	public final String applicationInvalid() {
		return "アプリケーションが無効です。";
	}
	
	@Override
	public final String serverDatabaseError() {
		return "サーバーのデータベースにエラーが発生しました";
	}
	
	@Override
	public final String deviceTemporarilyBlocked() {
		return "あなたのデバイスは一時的にブロックされており購入することができません。モバイルオペレーターがあなたの前回のトランザクションを確認していることがあります。";
	}
	
	@Override
	public final String imeiInvalid() {
		return "あなたの携帯のIMEI番号が無効です。";
	}
	
	@Override
	public final String accountTemporarilyBlocked() {
		return "あなたのアカウントは一時的にブロックされており、購入をすることはできません。モバイルオペレーターがあなたの前回のトランザクションを確認していることがあります。";
	}
	
	@Override
	public final String passcodeOrIdInvalid() {
		return "暗証番号またはIDが無効です。";
	}
	
	/**
	 * The device-count limit is written with a full-width numeral inside the sentence and is not
	 * read from any setting, so changing the limit means editing this literal.
	 */
	@Override
	public final String linkedDevicesExceed4() {
		return "あなたは４つ以上のアンドロイドデバイスをPaykitアカウントにリンクしています。続行するには www.paykit.example でどれかのデバイスの認証を削除してください。";
	}
	
	@Override
	public final String productInvalid() {
		return "商品が無効です。";
	}
	
	@Override
	public final String appVersionNotUpdated() {
		return "あなたのアプリケーションのバージョンがアップデートされていません。";
	}
	
	@Override
	public final String invalidPaypalTransaction() {
		return "無効なPaypalの取引です。";
	}
	
	@Override
	public final String insufficientBalance() {
		return "バーチャルクレジットが不足しています。";
	}
	
	@Override
	public final String deviceMisusedBanned() {
		return "このデバイスは悪用されたため、恒久的に使用を禁止されています。support@paykit.example にお問い合わせください。";
	}
	
	@Override
	public final String userAccountMisusedBanned() {
		return "このユーザーアカウントは悪用されたため使用を禁止されています。support@paykit.exampleにお問い合わせください。";
	}
	
	@Override
	public final String productAlreadyPurchased() {
		return "この商品はもう購入してあります。";
	}
	
	@Override
	public final String appPaymentStoppedByDebopa() {
		return "このアプリの支払いはデベロッパによって停止されました。contactsupport@paykit.exampleにお問い合わせください。";
	}
	
	@Override
	public final String transactionReferenceInvalid() {
		return "トランザクションリファレンスは無効です。";
	}
	
	@Override
	public final String newVersionAvailable() {
		return "New Version Available";
	}
	
	@Override
	public final String downloadCompleteInstall() {
		// Contains a full-width space after the question mark. That space is one character, not an
		// ASCII space, which matters to code that splits or trims on whitespace.
		return "ダウンロードが完了しました。いますぐインストールしますか？　ファイルは /sdcard/download/に保存されています。";
	}
	
	@Override
	public final String downloadingThreeFiles() {
		// The count of three is fixed in the text with a full-width numeral. It does not reflect
		// how many downloads are actually running.
		return "３つのファイルをダウンロード中です。すべてのダウンロードが完了してから再度お試しください。";
	}
	
	@Override
	public final String cancelDownload() {
		return "ダウンロードを中止する";
	}
	
	@Override
	public final String applicationName() {
		return "アプリケーションの名前";
	}
	
	@Override
	public final String downloadStartTime() {
		return "ダウンロード開始時間";
	}
	
	@Override
	public final String install() {
		return "インストール";
	}
	
	@Override
	public final String carrierControl() {
		return "ペアレンタルコントロール";
	}
	
	@Override
	public final String changePasscode() {
		return "暗証番号を変更する";
	}
	
	@Override
	public final String changeRecoveryEmail() {
		return "リカバリー電子メールを変更する";
	}
	
	@Override
	public final String forgotPasscodeQuestion() {
		return "暗証番号をお忘れですか？";
	}
	
	@Override
	public final String usePreventOverspending() {
		return "Paykitを使って無駄遣いを防ぎます。";
	}
	
	@Override
	public final String setPasscodeCarrierControl() {
		return "ペアレンタルコントロールに暗証番号を設定する";
	}
	
	@Override
	public final String setRecoveryEmail() {
		return "暗証番号を回復するための電子メールを設定する";
	}
	
	@Override
	public final String setBudgetLimit() {
		return "予算の上限を設定する。";
	}
	
	@Override
	public final String setMaxBudget() {
		return "最大予算を設定する。";
	}
	
	@Override
	public final String clickIfRecoverPasscodeByEmail() {
		return "電子メールで暗証番号をリカバリーする場合はここをクリックしてください。";
	}
	
	@Override
	public final String virtualCredit() {
		return "バーチャルクレジット";
	}
	
	/**
	 * Payment-method names run from here through checkCredit. Some keep their Latin-script brand
	 * spelling and others are written in Japanese script.
	 */
	@Override
	public final String amazonPayment() {
		return "Amazon ペイメント";
	}
	
	@Override
	public final String paypal() {
		return "PayPal";
	}
	
	@Override
	public final String phoneCharges() {
		return "電話料金";
	}
	
	@Override
	public final String googleMarket() {
		return "グーグルマーケット";
	}
	
	/**
	 * Returns the same literal as phoneCharges. Java interns string literals, so both methods
	 * return the very same String object.
	 */
	@Override
	public final String phoneBilling() {
		return "電話料金";
	}
	
	@Override
	public final String molPoints() {
		return "MOLPoints";
	}
	
	@Override
	public final String alipay() {
		return "支付宝";
	}
	
	@Override
	public final String checkCredit() {
		return "チェリークレジット";
	}
	
	@Override
	public final String enterNewPasscode4() {
		return "新しい４桁の暗証番号を入力してください。";
	}
	
	@Override
	public final String settings() {
		return "設定";
	}
	
	@Override
	public final String whatIsCarrierControl() {
		return "ペアレンタルコントロールとは何ですか？";
	}
	
	@Override
	public final String step1SetPasscode() {
		return "ステップ１：暗証番号を設定する。";
	}
	
	@Override
	public final String step2SetEmail() {
		return "ステップ２：電子メールを設定する。";
	}
	
	@Override
	public final String finalStepLimitSettings() {
		return "最後のステップ：リミットの設定";
	}
	
	@Override
	public final String monthlyLimitYen() {
		return "毎月の上限（米ドル）";
	}
	
	@Override
	public final String enterRecoveryEmail() {
		return "リカバリー電子メールを入力してください。";
	}
	
	@Override
	public final String reenterEmail() {
		return "もう一度電子メールを入力してください。";
	}
	
	@Override
	public final String carrierControlExplanation() {
		// Begins with three newlines, so the explanation starts below blank lines when shown.
		// Further "\n\n" pairs split it into paragraphs.
		return "\n\n\nペアレンタルコントロール（PC）はこの電話での、お子様が使うすべてのPaykitizedゲームの毎月の予算を管理できます。\n\nペアレンタルコントロールを有効にするのは非常に簡単です。\n\n\n３段階の手順を踏むだけでお子様の携帯使用料を一定内に収めます。";
	}
	
	@Override
	public final String enter4DigitPasscode() {
		return "４桁の暗証番号を入力してください。";
	}
	
	@Override
	public final String resetPasscode() {
		return "暗証番号をリセットする";
	}
	
	@Override
	public final String enableCarrierControl() {
		return "ペアレンタルコントロールを有効にする。";
	}
	
	@Override
	public final String disableCarrierControlWarning() {
		// The two leading newlines push the warning below any preceding text, and the middle
		// "\n\n" separates the warning from the advice to set no limit instead.
		return "\n\n注意：ペアレンタルコントロールをオフにするとすべての設定が失われます。\n\n一時的にペアレンタルコントロールをオフにしたい場合にはトランザクションをリミットなしにしてください。";
	}
	
	@Override
	public final String disableCarrierControl() {
		return "ペアレンタルコントロールを無効にする。";
	}
	
	@Override
	public final String setLimit() {
		return "リミットを設定する";
	}
	
	@Override
	public final String changeRecoveryEmailForPasscode() {
		return "暗証番号リカバリーのための電子メールを変更する";
	}
	
	@Override
	public final String changePasscodeButton() {
		return "暗証番号を変更する";
	}
	
	/**
	 * Built from HTML line breaks and an h4 heading whose content is the literal token EMAIL.
	 * Nothing in this method replaces that token, so the returned string still contains it.
	 */
	@Override
	public final String emailPasscodeSentHtml() {
		return "<br/>新しい暗証番号がこちらの電子メールに発送されました： <br/><br/><h4>EMAIL</h4><br/>";
	}
	
	@Override
	public final String passcodeInputMismatch() {
		return "暗証番号の入力ミスです。やり直してください。";
	}
	
	@Override
	public final String emailNotLinkedClickLink() {
		return "あなたの電子メールはPaykitにリンクされていません。リンクするにはここをクリックしてください。";
	}
	
	@Override
	public final String findPreviousTransaction() {
		return "前回の取引を探す";
	}
	
	@Override
	public final String welcomeBack() {
		return "おかえりなさい";
	}
	
	@Override
	public final String twoEmailsMismatch() {
		return "入力した２つの電子メールがマッチしません。";
	}
	
	@Override
	public final String reenterPasscodeMsg() {
		return "暗証番号を再入力してください。";
	}
	
	@Override
	public final String reenterEmailMsg() {
		return "電子メールを再入力してください。";
	}
	
	@Override
	public final String enterCurrent4Passcode() {
		return "現在お使いの４桁の暗証番号を入力してください。";
	}
	
	@Override
	public final String carrierBilled() {
		return "携帯電話に課金されます。";
	}
	
	@Override
	public final String inAppNotAvailable() {
		return "このアプリケーションのアプリ内支払いは現在使用できません。";
	}
	
	@Override
	public final String enterNewPasscodeAgain() {
		return "新しい暗証番号を再入力してください。";
	}
	
	@Override
	public final String enterNewRecoveryEmail() {
		return "新しいリカバリ電子メールを入力してください。";
	}
	
	@Override
	public final String reenterNewEmail() {
		return "新しい電子メールを再入力してください。";
	}
	
	/**
	 * A single particle, not a sentence; on its own it has no meaning and only reads correctly
	 * when joined between other texts.
	 */
	@Override
	public final String particleDe() {
		return "で";
	}
	
	/**
	 * Another joining fragment like particleDe, returned without surrounding spaces, since
	 * Japanese text is joined without them.
	 */
	@Override
	public final String forPurpose() {
		return "のために";
	}
	
	@Override
	public final String noLimit() {
		return "リミットなし";
	}
	
	@Override
	public final String downloadFailedRetry() {
		return "ダウンロードに失敗しました。やり直してください。";
	}
	
	@Override
	public final String insufficientStorage() {
		return "ファイルを保存する十分な容量がありません。いくつかのファイルを削除してやり直してください。";
	}
	
	@Override
	public final String illegalApplication() {
		return "これは不正なアプリケーションです。\u00a0support@paykit.exampleにお問い合わせください。";
	}
	
	@Override
	public final String settingsSaved() {
		return "設定は保存されました。";
	}
	
	@Override
	public final String sdCardNotFound() {
		return "Sdカードが見つかりません。SDカードを挿入、またはマウントしてやりなおしてください。";
	}
	
	/**
	 * Returns exactly the same text as transactionReferenceInvalid.
	 */
	@Override
	public final String transactionRefInvalid() {
		return "トランザクションリファレンスは無効です。";
	}
	
	@Override
	public final String downloadFailed() {
		return "ダウンロードは失敗しました。ファイルをダウンロードしなおしてください。";
	}
	
	@Override
	public final String exceedMonthlyLimit() {
		return "今月の使用限度額を超えています。";
	}
	
	@Override
	public final String updateAlipay() {
		return "Alipayをアップデートする";
	}
	
	@Override
	public final String alipayInstructions() {
		// The English settings path is wrapped in escaped double quotes, so the quotes appear in
		// the displayed message.
		return "お取引を進めるためにAlipayの最新バージョンをダウンロードします。\"Settings > Applications > Unknown sources\"がチェックされているか確認してください。";
	}
	
	@Override
	public final String download() {
		return "ダウンロード";
	}

	@Override
	public final String cancelPlain() {
		return "キャンセル";
	}
	
	@Override
	public final String paypalSuspended() {
		return "このアプリの支払いはデベロッパによって停止されました。contactsupport@paykit.exampleにお問い合わせください。";
	}

	/**
	 * The trailing space lets a method name be appended directly after the label.
	 */
	@Override
	public final String paymentMethodLabel() {
		return "支払い方法 ";
	}
	
	@Override
	public final String networkCheckRetry() {
		return "何かがうまくいっていないようです。ネットワークを確認してやり直してください。";
	}
	
	@Override
	public final String sandboxAppUpload() {
		return "サンドボックスモードでこのオプションを使用することはできません。開発を完成させ、アプリをPaykitにアップロードしてアンドロイドマーケットペイメントを有効化してください。";
	}
	
	@Override
	public final String sandboxAmazonEnable() {
		return "サンドボックスモードでこのオプションを使用することはできません。開発を完成させ、アプリをPaykitにアップロードしてAmazonペイメントを有効化してください。";
	}
	
	@Override
	public final String sandboxUpgradeMore() {
		return "このオプションはサンドボックスモードでは使用できません。アプリの開発を完成させ、Paykitにアップデートすると多くのペイメントを使えるようにできます。";
	}
	
	@Override
	public final String empty() {
		return "";
	}
	
	@Override
	public final String paymentNotAvailable() {
		return "支払いは使用できません";
	}
	
	@Override
	public final String productAvailable() {
		return "商品は利用できます";
	}
	
	@Override
	public final String paypalChargedMessage() {
		return "Paypalアカウントに課金されます。";
	}
	
	@Override
	public final String purchaseHistory() {
		return "購入履歴";
	}
	
	@Override
	public final String checkEmail() {
		return "電子メールを確認する";
	}
	
	/**
	 * Shares its last two sentences with errorPaymentDelay; only the stated cause at the start
	 * differs.
	 */
	@Override
	public final String radioWeakPaymentDelay() {
		return "電波が弱いため支払いを開始できません。あとでやり直してください。あなたのアカウントには課金されていません。";
	}
	
	@Override
	public final String productNotPurchasable() {
		return "申し訳ありませんが、現在地ではこの商品は購入できません。";
	}
	
	@Override
	public final String makePaymentFollowing() {
		return "この支払いを行います：";
	}
	
	/**
	 * Ends with a newline, so whatever is concatenated next starts on a new line.
	 */
	@Override
	public final String inPaymentService() {
		return "Paykitで\n";
	}
	
	@Override
	public final String thanksForPurchase() {
		return "お買い上げありがとうございます。";
	}
	
	@Override
	public final String errorPaymentDelay() {
		return "エラーのため支払いを開始できません。あとでやり直してください。あなたのアカウントには課金されていません。";
	}
	
	@Override
	public final String selectPaymentOption() {
		return "支払いオプションを選択してください";
	}
	
	/**
	 * Same literal as molPoints, so the two options show identical names.
	 */
	@Override
	public final String molPointsOption() {
		return "MOLPoints";
	}
	
	@Override
	public final String cherryCredits() {
		return "Cherry Credits";
	}
	
	@Override
	public final String purchasedBeforeClick() {
		return "これまでにこれを購入したことがあればここをクリックしてください。";
	}
	
	@Override
	public final String deletePurchase() {
		return "購入を削除する";
	}
	
	@Override
	public final String loginGoogleAccount() {
		return "グーグルアカウントへログインする";
	}
	
	@Override
	public final String setPasscode() {
		return "暗証番号を設定する";
	}
	
	@Override
	public final String previouslyFreeProduct() {
		return "前回この商品をお買い上げいただいたので、この商品を無料にしました。";
	}
	
	@Override
	public final String accountChangedLogin() {
		return "あなたの購入内容に改ざんがあったようです。ログインして最有効化してください。";
	}
	
	@Override
	public final String refundUnavailable() {
		return "この商品は払い戻しができません。";
	}
	
	@Override
	public final String validEmailEnter() {
		return "有効な電子メールを入力してください。";
	}

	/**
	 * The network generation is written with a full-width numeral.
	 */
	@Override
	public final String wifiOr3G() {
		return "WIFIまたは３G接続を有効にしてください。";
	}
	
	/**
	 * Ends with two katakana middle dots instead of an ASCII ellipsis. They count as two separate
	 * characters in length checks.
	 */
	@Override
	public final String pleaseWait() {
		return "お待ちください・・";
	}
	
}
