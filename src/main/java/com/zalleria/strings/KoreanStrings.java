/*
 * Supplies the Korean wording for the user-facing text of a purchase, payment and parental-control
 * flow. KoreanStrings extends LocalizedStrings and overrides each text method with one that
 * returns a fixed string literal, so code holding a LocalizedStrings reference gets Korean text
 * just by calling the named method on this instance. There are no fields, no shared state and no
 * required call order, so any method can be called at any time and from any thread. Because Java
 * interns string literals, repeated calls return the same String instance. Many strings carry
 * formatting that surrounding layout relies on, such as padding spaces, trailing colons, newlines
 * and HTML markup.
 */
package com.zalleria.strings;

/**
 * Marked final, and every method is final too, so no subclass can replace a single message; a
 * different translation has to extend LocalizedStrings directly.
 */
public final class KoreanStrings extends LocalizedStrings {

	@Override
	public final String priceChangedTransactionCancelled() {
		// Tells the user the transaction was cancelled because the product price changed, and asks
		// them to buy again; no price is embedded, so the text is the same whatever the old and
		// new amounts were.
		return "죄송합니다. 제품 가격 변경으로 인해 트랜잭션을 취소합니다. 다시 구매해주십시오.";
	}

	@Override
	public final String invalidProductIdError() {
		// Carries a developer prefix, like the cancel-test messages further down, so it addresses
		// the app developer rather than the end user.
		return "개발자 오류: 부적합한 제품 ID";
	}

	@Override
	public final String currentCreditBalanceLabel() {
		// Ends in a colon and a space so a balance figure can be appended directly: the label plus
		// "1200" shows the label, one space, then 1200.
		return "현재 신용 밸런스: ";
	}

	@Override
	public final String creditBalanceAfterPurchaseLabel() {
		// Ends in a single space but no colon, unlike the current-balance label, so an appended
		// figure follows the label with no punctuation between them.
		return "구매 후 크레디트 밸런스 ";
	}

	@Override
	public final String confirmButton() {
		// Button captions are padded with one space on each side, which widens the rendered
		// button; trimming them changes the layout.
		return " 확인 ";
	}

	@Override
	public final String cancelButton() {
		return " 취소 ";
	}

	@Override
	public final String submitButton() {
		return " 제출 ";
	}

	@Override
	public final String loginButton() {
		return " 로그인 ";
	}

	@Override
	public final String registerButton() {
		return " 등록 ";
	}

	@Override
	public final String backButton() {
		return " 뒤로 ";
	}

	@Override
	public final String yes() {
		// Unpadded, unlike the button captions above, so these answers render at their natural
		// width.
		return "예";
	}

	@Override
	public final String no() {
		return "아니오";
	}

	@Override
	public final String selectProductToCancel() {
		// These developer-prefixed cancel messages belong to the cancel feature that
		// cancelSandboxOnly describes as usable only in the sandbox environment.
		return "개발자: 취소할 제품을 선택하십시오.";
	}

	@Override
	public final String cancelSucceeded() {
		return "개발자: 취소 성공";
	}

	@Override
	public final String cancelFailed() {
		return "개발자: 취소 실패";
	}

	@Override
	public final String invalidGoogleEmail() {
		return "Google 이메일 주소가 잘못되었습니다.";
	}

	@Override
	public final String termsAgreement() {
		return "계약 약관 내용을 모두 읽었으며 내용에 동의합니다.";
	}

	@Override
	public final String enterValidUsernamePassword() {
		return "유효한 사용자 이름과 암호를 입력하십시오.";
	}

	@Override
	public final String accountBlocked() {
		// The support contact is written into the literal, as in the other block and ban messages
		// below, so changing it means editing every such string by hand.
		return "귀하의 계정은 차단되었습니다. support@acmepay.example으로 문의하십시오.";
	}

	@Override
	public final String deviceBlocked() {
		return "장치가 차단되었습니다. support@acmepay.example으로 문의하십시오.";
	}

	@Override
	public final String enterValidGoogleCredentials() {
		return "유효한 Google 사용자 이름과 암호를 입력하십시오.";
	}

	@Override
	public final String enterValidPin() {
		return "유효한 PIN을 입력하십시오.";
	}

	@Override
	public final String purchaseSettings() {
		return "구매 설정";
	}

	@Override
	public final String subscriptionPeriodLabel() {
		// Ends in a colon and a space so a period value can be appended directly.
		return "가입 기간: ";
	}

	@Override
	public final String hoursLabel() {
		// Padded on both sides so it can sit between a number and following text: "24" plus this
		// label gives 24, a space, the unit word, and a trailing space.
		return " 시간 ";
	}

	@Override
	public final String daysLabel() {
		return " 일 ";
	}

	@Override
	public final String updateNow() {
		return "Update Now";
	}

	@Override
	public final String pinRegistered() {
		return "PIN이 등록되었습니다.";
	}

	@Override
	public final String reauthenticateLater() {
		return "문제가 있습니다. 나중에 다시 제품 인증을 받으십시오.";
	}

	@Override
	public final String cancelSandboxOnly() {
		// States that cancelling works only in the sandbox (developer) environment; the
		// restriction is described here, not enforced.
		return "취소 기능은 sandbox(개발자) 환경에서만 사용할 수 있습니다.";
	}

	@Override
	public final String accountBalanceAfterPurchase() {
		return "구매 후 계정 밸런스";
	}

	@Override
	public final String productTypeLabel() {
		return "제품 유형: ";
	}

	@Override
	public final String securityPinLabel() {
		return "보안 PIN: ";
	}

	@Override
	public final String lostOrChangePin() {
		return "PIN 분실/변경";
	}

	@Override
	public final String gmailAccount() {
		return "Gmail 계정";
	}

	@Override
	public final String resetPinNeedsCredentials() {
		return "PIN을 재설정하려면 사용자 이름 및 암호를 입력해야 합니다.";
	}

	@Override
	public final String termsOfServiceAgreementHtml() {
		// Contains HTML: underlined blue text with the attribute quotes escaped as \" so the
		// literal stays one Java string. The markup renders only in a view that interprets HTML;
		// termsAgreement is the plain-text counterpart.
		return "<u><FONT COLOR=\"#0000FF\">서비스 약관</FONT></u> 내용을 읽었으며 내용에 동의합니다.";
	}

	@Override
	public final String connectingToPayPal() {
		return "PayPal에 접속 중";
	}

	@Override
	public final String choosePinPrompt() {
		// The four-digit length is written into the sentence rather than passed in, matching
		// pinMustBeFourDigits, enterNewPin and enterFourDigitPin, so any change to the PIN length
		// means editing all of them.
		return "다음 번 로그인을 위해 기억할 수 있는 4자리 PIN을 선택하십시오.";
	}

	@Override
	public final String reenterPinPrompt() {
		return "PIN을 다시 한 번 더 입력하십시오.";
	}

	@Override
	public final String carrierBillingNotice() {
		// Explains that the charge appears on the user's mobile carrier bill at the end of the
		// month.
		return "이 구매는 현재 사용하고 있는 이동통신업체에서 월 말의 전화요금 고지서로 청구됩니다.";
	}

	@Override
	public final String buyNowButton() {
		return " 지금 구매 ";
	}

	@Override
	public final String createAccount() {
		return "계정 만들기";
	}

	@Override
	public final String notNow() {
		return "다음 기회에";
	}

	@Override
	public final String sandboxWarning() {
		// Warns that the sandbox version is for testing and demos only and asks non-developers to
		// exit; it also refers the reader to developer documentation for sandbox use.
		return "귀하께서는 Acmepay의 sandbox 버전에 액세스하려고 합니다. 이 버전은 테스트 및 데모용으로만 사용할 수 있습니다. sandbox 사용 방법에 대해서는 http://developer.acmepay.example을 참조하십시오. 개발자가 아닌 경우에는 바로 종료해주십시오.";
	}

	@Override
	public final String notice() {
		return "고지사항";
	}

	@Override
	public final String dontShowAgain() {
		return "이 메시지 다시 표시 안 함";
	}

	@Override
	public final String confirmResetPin() {
		return "PIN을 재설정하시겠습니까?";
	}

	@Override
	public final String off() {
		return "끄기";
	}

	@Override
	public final String on() {
		return "켜기";
	}

	@Override
	public final String accountControlSettings() {
		return "사용자 계정 제어 설정";
	}

	@Override
	public final String myAccount() {
		return "내 계정";
	}

	@Override
	public final String moreApps() {
		return "추가 앱";
	}

	@Override
	public final String gmailPassword() {
		return "Gmail 암호";
	}

	@Override
	public final String pinsMustMatch() {
		return "두 PIN이 동일하게 입력되었는지 확인하십시오.";
	}

	@Override
	public final String deviceRegistered() {
		// Confirms two results in one message: the device was registered to the account and
		// earlier purchases were synchronized to it.
		return "감사합니다. 계정에 장치가 등록되었습니다. 이 장치에서 이전 구매 건을 동기화했습니다.";
	}

	@Override
	public final String pinMustBeFourDigits() {
		return "PIN은 4자리여야 합니다.";
	}

	@Override
	public final String purchaseSucceeded() {
		// Keeps a trailing space so a product name or amount can follow without a separator.
		return "구매 성공 ";
	}

	@Override
	public final String accountBenefits() {
		// Uses blank lines (\n\n) between paragraphs and a space-hyphen-space before each of the
		// three benefit items, so it reads as a list only in a multi-line text view that keeps the
		// newlines.
		return "지금 제품 인증이 완료되었습니다.\n\nGoogle 계정으로 로그인해서 Acmepay에서 사용하는 계정을 설정하려고 한다면 한 번만 로그인하면 됩니다.\n\n계정을 만들면 다음 작업을 수행할 수 있습니다: \n\n - 보유한 장치 간에 이전 구매 건 자동 전송 \n\n - acmepay.example에 환불 요청 등의 고급 옵션 제공 \n\n - 구매 및 특별 행사와 관련된 정보 받기";
	}

	@Override
	public final String networkProblem() {
		return "문제가 있습니다. 인터넷 연결에 어려움을 겪을 수 있습니다. 네트워크 상태를 확인하고 나중에 다시 시도하십시오.";
	}

	@Override
	public final String apiVersionNotSupported() {
		return "API 버전은 지원되지 않습니다. 앱 업데이트를 확인하십시오.";
	}

	@Override
	public final String missingParameter() {
		return "매개변수가 누락되었습니다.";
	}

	@Override
	public final String applicationNotVerified() {
		return "애플리케이션이 확인되지 않았습니다.";
	}

	@Override
	public final String invalidApplication() {
		return "잘못된 애플리케이션입니다.";
	}

	@Override
	public final String serverDatabaseError() {
		return "서버에서 데이터베이스 오류가 발생했습니다.";
	}

	@Override
	public final String deviceTemporarilyBlocked() {
		// This message and accountTemporarilyBlocked both give as the likely cause that the
		// carrier may still be reviewing a previous transaction; they differ only in whether the
		// device or the account is blocked.
		return "구매하기에서 일시적으로 장치가 차단되었습니다. 이동통신업체에서 이전 트랜잭션을 계속 검토하고 있을 수 있습니다.";
	}

	@Override
	public final String invalidImei() {
		return "전화 IMEI 번호가 유효하지 않습니다.";
	}

	@Override
	public final String accountTemporarilyBlocked() {
		return "구매를 위해 일시적으로 계정이 차단되었습니다. 이동통신업체에서 이전 트랜잭션을 계속 검토하고 있을 수 있습니다.";
	}

	@Override
	public final String wrongPinOrId() {
		return "PIN 또는 ID가 틀립니다.";
	}

	@Override
	public final String tooManyDevices() {
		// The device count is part of the sentence, so the message does not follow any limit
		// enforced elsewhere unless the literal is edited.
		return "귀하의 Acmepay 계정에 3개 이상의 안드로이드 장치가 연결되어 있습니다. 계속하려면 www.acmepay.example에서 기타 장치 중 하나를 해제하십시오.";
	}

	@Override
	public final String invalidProduct() {
		return "제품이 유효하지 않습니다.";
	}

	@Override
	public final String applicationVersionOutdated() {
		return "애플리케이션 버전이 업데이트되지 않았습니다.";
	}

	@Override
	public final String invalidPayPalTransaction() {
		return "잘못된 PayPal 트랜잭션입니다.";
	}

	@Override
	public final String insufficientVirtualCredits() {
		return "Virtual Credits 사용 한도가 부족합니다.";
	}

	@Override
	public final String deviceBanned() {
		return "이 장치는 오용으로 인해 영구 사용 금지되었습니다. support@acmepay.example으로 문의하십시오.";
	}

	@Override
	public final String accountBanned() {
		return "이 사용자 계정은 오용으로 인해 영구 사용 금지되었습니다. support@acmepay.example으로 문의하십시오.";
	}

	@Override
	public final String alreadyPurchased() {
		return "이미 구매하신 제품입니다.";
	}

	@Override
	public final String paymentsSuspendedByDeveloper() {
		// Same text as paymentsStoppedByDeveloper; keep the two in step when editing.
		return "개발자에 의해 이 앱에서의 결제가 중단되었습니다. 자세한 내용은 contactsupport@acmepay.example을 참조하십시오.";
	}

	@Override
	public final String invalidTransactionReference() {
		// Same text as transactionReferenceNotValid; keep the two in step when editing.
		return "트랜잭션 참조가 유효하지 않습니다.";
	}

	@Override
	public final String newVersionAvailable() {
		return "New Version Available";
	}

	@Override
	public final String downloadCompleteInstall() {
		// Asks whether to install the finished download and names the storage path in the text, so
		// a different download location would make this message inaccurate unless it is updated.
		return "다운로드가 완료되었습니다. 지금 설치하시겠습니까? /sdcard/download/에 파일이 저장되었습니다.";
	}

	@Override
	public final String tooManyDownloads() {
		// The count of three concurrent downloads is written into the text rather than supplied by
		// a caller.
		return "3건의 다운로드가 진행 중입니다. 진행 중인 다운로드가 완료될 때까지 기다렸다가 다시 시도하십시오.";
	}

	@Override
	public final String cancelDownload() {
		return "다운로드 취소";
	}

	@Override
	public final String applicationName() {
		return "애플리케이션 이름";
	}

	@Override
	public final String downloadStartTime() {
		return "다운로드 시작 시간";
	}

	@Override
	public final String install() {
		return "설치";
	}

	@Override
	public final String parentalControl() {
		return "Parental Control";
	}

	@Override
	public final String changePin() {
		return "PIN 변경";
	}

	@Override
	public final String changeRecoveryEmail() {
		return "변경 복원 이메일";
	}

	@Override
	public final String lostPin() {
		return "PIN을 분실했습니까?";
	}

	@Override
	public final String preventOverspending() {
		return "Acmepay를 통해 과도한 지출 방지";
	}

	@Override
	public final String setParentalControlPin() {
		return "Parental Control을 위해 PIN 설정";
	}

	@Override
	public final String setRecoveryEmail() {
		return "PIN을 복원할 이메일 주소 설정";
	}

	@Override
	public final String setSpendingLimit() {
		return "지출 제한 설정";
	}

	@Override
	public final String setMaximumBudget() {
		return "최대 허용 예산 설정";
	}

	@Override
	public final String recoverPinByEmail() {
		return "이메일을 통해 PIN을 복원하려면 여기를 클릭하십시오.";
	}

	@Override
	public final String virtualCredit() {
		return "Virtual Credit";
	}

	@Override
	public final String amazonPayments() {
		return "Amazon Payments";
	}

	@Override
	public final String payPal() {
		return "PayPal";
	}

	@Override
	public final String myPhoneBill() {
		return "내 전화요금 청구서";
	}

	@Override
	public final String googleMarket() {
		return "구글 마켓";
	}

	@Override
	public final String phoneBill() {
		return "전화요금 청구서";
	}

	@Override
	public final String molPoints() {
		return "MOLPoints";
	}

	@Override
	public final String alipay() {
		// Returns the service name in Chinese script rather than in Korean.
		return "支付宝";
	}

	@Override
	public final String cherryCredits() {
		return "Cherry Credits";
	}

	@Override
	public final String enterNewPin() {
		return "4자리 새 PIN을 입력하십시오.";
	}

	@Override
	public final String settings() {
		return "설정";
	}

	@Override
	public final String whatIsParentalControl() {
		return "PC(Parental Control)는 무엇입니까?";
	}

	@Override
	public final String stepOneSetPin() {
		return "1단계: PIN 설정";
	}

	@Override
	public final String stepTwoSetEmail() {
		return "2단계: 이메일 설정";
	}

	@Override
	public final String finalStepSetLimit() {
		return "마지막 단계: 제한 설정";
	}

	@Override
	public final String monthlyBudgetUsd() {
		return "월 예산(USD)";
	}

	@Override
	public final String enterRecoveryEmail() {
		return "복원 이메일을 입력하십시오.";
	}

	@Override
	public final String reenterEmailPrompt() {
		return "이메일을 다시 한 번 더 입력하십시오.";
	}

	@Override
	public final String parentalControlDescription() {
		// Opens with three newlines, which push the body down in the view that shows it. The text
		// promises a three-step setup, matching the stepOneSetPin, stepTwoSetEmail and
		// finalStepSetLimit headers.
		return "\n\n\nParental Control(PC)을 통해 부모가 자녀들의 인터넷 사용을 관리할 수 있습니까 (예: 해당 전화기로 모든 Acmepay 게임에 한 달 간 지출할 수 있는 예산 지정) \n\n\nPC 기능 설정 방법은 매우 간단합니다. 간단하게 세 번의 단계를 수행하면 자녀들이 지정된 예산을 초과해서 게임 비용 등을 지출할 수 없게 할 수 있습니다. ";
	}

	@Override
	public final String enterFourDigitPin() {
		return "4자리 PIN을 입력하십시오.";
	}

	@Override
	public final String resetPin() {
		return "PIN 재설정";
	}

	@Override
	public final String enableParentalControl() {
		return "PC 기능 사용";
	}

	@Override
	public final String disableParentalControlNote() {
		// Tells the user that disabling parental control removes all settings, and that setting
		// transactions to no limit pauses it instead; the leading blank lines separate this note
		// from the text above it.
		return "\n\n참고: Parental Control을 해제하면 모든 설정이 제거됩니다. \n\nParental Control을 일시적으로 해제하려면 제한 없음으로 트랜잭션을 설정하십시오. ";
	}

	@Override
	public final String disableParentalControl() {
		return "Parental Control 사용 안 함";
	}

	@Override
	public final String setLimit() {
		return "제한 설정";
	}

	@Override
	public final String changePinRecoveryEmail() {
		return "PIN 변경 복원 이메일";
	}

	@Override
	public final String changePinHeader() {
		return "PIN 변경";
	}

	@Override
	public final String newPinSentHtml() {
		// HTML fragment with line breaks and an h4 heading; the uppercase token EMAIL sits where
		// the address goes and nothing here replaces it, so any substitution has to happen where
		// the string is used.
		return "<br/>새로운 PIN을 아래 이메일로 발송했습니다: <br/><br/><h4>EMAIL</h4><br/>";
	}

	@Override
	public final String wrongCurrentPin() {
		// Shown when the entered current PIN is wrong; it asks for another attempt and gives no
		// count of remaining tries.
		return "이런! 현재 PIN을 잘못 입력했습니다. 다시 입력하십시오.";
	}

	@Override
	public final String noEmailRegistered() {
		return "Acmepay에 이메일 주소가 등록되지 않았습니다. 이메일을 등록하려면 여기를 클릭하십시오.";
	}

	@Override
	public final String searchingPreviousTransactions() {
		return "이전 트랜잭션을 찾는 중";
	}

	@Override
	public final String hello() {
		return "안녕하세요";
	}

	@Override
	public final String emailsDoNotMatch() {
		return "입력한 두 이메일 주소가 일치하지 않습니다.";
	}

	@Override
	public final String reenterPin() {
		return "PIN을 다시 입력하십시오.";
	}

	@Override
	public final String reenterEmail() {
		return "이메일을 다시 입력하십시오.";
	}

	@Override
	public final String enterCurrentPin() {
		return "현재의 4자리 PIN을 입력하십시오.";
	}

	@Override
	public final String chargedToPhoneBill() {
		return "전화요금 고지서로 청구됩니다.";
	}

	@Override
	public final String inAppPaymentUnavailable() {
		return "이 애플리케이션에서는 현재 In-app 결제를 할 수 없습니다.";
	}

	@Override
	public final String reenterNewPin() {
		return "새 PIN을 다시 입력하십시오.";
	}

	@Override
	public final String enterNewRecoveryEmail() {
		return "복원 이메일을 새로 입력하십시오.";
	}

	@Override
	public final String reenterNewEmail() {
		return "새 이메일을 다시 입력하십시오.";
	}

	@Override
	public final String paymentMeans() {
		return "수단";
	}

	@Override
	public final String target() {
		return "대상";
	}

	@Override
	public final String noLimit() {
		return "제한 없음";
	}

	@Override
	public final String downloadFailed() {
		return "다운로드를 실패했습니다. 다시 시도하십시오!";
	}

	@Override
	public final String insufficientStorage() {
		return "파일을 저장할 공간이 충분하지 않습니다. 불필요한 파일을 정리하고 다시 시도하십시오.";
	}

	@Override
	public final String unauthorizedApplication() {
		return "허가되지 않은 애플리케이션입니다. support@acmepay.example으로 문의하십시오.";
	}

	@Override
	public final String settingsSaved() {
		return "성공적으로 설정을 저장했습니다.";
	}

	@Override
	public final String noSdCard() {
		return "SD 카드가 없습니다. SD 카드를 끼우고 다시 시도하십시오!";
	}

	@Override
	public final String transactionReferenceNotValid() {
		return "트랜잭션 참조가 유효하지 않습니다.";
	}

	@Override
	public final String downloadIncomplete() {
		return "다운로드를 완료하지 못했습니다. 파일을 다시 다운로드하십시오.";
	}

	@Override
	public final String monthlyBudgetExceeded() {
		return "월 예산을 초과했습니다.";
	}

	@Override
	public final String alipayUpdate() {
		return "Alipay 업데이트";
	}

	@Override
	public final String alipayUpdatePrompt() {
		// Escapes the quotes around the settings path as \" so they appear literally in the
		// message; the path itself stays in English inside the Korean sentence.
		return "구매를 계속하려면 Alipay 최신 버전을 다운로드하십시오. \"Settings > Applications > Unknown sources\"가 선택되어 있는지 확인하십시오.";
	}

	@Override
	public final String download() {
		return "다운로드";
	}

	@Override
	public final String cancel() {
		return "취소";
	}

	@Override
	public final String paymentsStoppedByDeveloper() {
		// Same text as paymentsSuspendedByDeveloper.
		return "개발자에 의해 이 앱에서의 결제가 중단되었습니다. 자세한 내용은 contactsupport@acmepay.example을 참조하십시오.";
	}

	@Override
	public final String paymentMethodLabel() {
		return "결제 방법 ";
	}

	@Override
	public final String somethingWentWrong() {
		return "이런! 문제가 있습니다. 나중에 다시 시도하십시오.";
	}

	@Override
	public final String androidMarketUnavailableInSandbox() {
		return "이 옵션은 Sandbox 모드에서 사용할 수 없습니다. 앱 개발이 완료되었으면 Acmepay에 업로드하여 안드로이드 마켓 결제를 활성화하십시오.";
	}

	@Override
	public final String amazonMarketUnavailableInSandbox() {
		return "이 옵션은 Sandbox 모드에서 사용할 수 없습니다. 앱 개발이 완료되었으면 Acmepay에 업로드하여 Amazon 마켓 결제를 활성화하십시오.";
	}

	@Override
	public final String morePaymentsUnavailableInSandbox() {
		return "This option is not available in Sandbox mode. Please complete development and upload your app to Acmepay to activate more payments. ";
	}

	@Override
	public final String emptyText() {
		// Returns an empty literal rather than null, so callers can concatenate it or take its
		// length without a null check.
		return "";
	}

	@Override
	public final String paymentMethodUnavailable() {
		return "사용할 수 없는 결제 수단입니다.";
	}

	@Override
	public final String availableProducts() {
		return "사용 가능한 제품";
	}

	@Override
	public final String chargedToPayPal() {
		return "PayPal 계정으로 청구됩니다.";
	}

	@Override
	public final String purchaseHistory() {
		return "과거 구매 내역";
	}

	@Override
	public final String emailVerification() {
		return "이메일 유효성 검증";
	}

	@Override
	public final String lowSignalPaymentError() {
		// Like paymentInitError, it assures the user no charge was applied; this variant also
		// names low signal strength as the cause.
		return "신호강도가 낮아서 지불 초기화 중에 오류가 발생했습니다. 나중에 다시 시도하십시오. 계정에 적용된 요금이 없습니다.";
	}

	@Override
	public final String unavailableInRegion() {
		return "죄송합니다. 현재 위치에서는 이 제품을 구매할 수 없습니다.";
	}

	@Override
	public final String readyToPay() {
		return "지불 준비 완료:";
	}

	@Override
	public final String poweredBy() {
		// The trailing newline places whatever follows on the next line.
		return "Acmepay 사용\n";
	}

	@Override
	public final String thankYouForPurchase() {
		return "구매해주셔서 감사합니다.";
	}

	@Override
	public final String paymentInitError() {
		return "지불 초기화 중 오류가 발생했습니다. 나중에 다시 시도하십시오. 계정에 적용된 요금이 없습니다.";
	}

	@Override
	public final String selectPaymentMethod() {
		return "결제 방법 선택";
	}

	@Override
	public final String molPointsLabel() {
		// Same literal as molPoints, as cherryCreditsLabel is with cherryCredits.
		return "MOLPoints";
	}

	@Override
	public final String cherryCreditsLabel() {
		return "Cherry Credits";
	}

	@Override
	public final String previouslyPurchasedPrompt() {
		return "이전에 구매했다면 여기를 클릭하십시오.";
	}

	@Override
	public final String cancelPurchase() {
		return "구매 취소";
	}

	@Override
	public final String signInWithGoogle() {
		return "Google 계정으로 로그인";
	}

	@Override
	public final String setPin() {
		return "PIN 설정";
	}

	@Override
	public final String reauthenticatedForFree() {
		// Explains that reauthentication was free because the product had been bought once before.
		return "이 제품은 귀하께서 이전에 한 번 구매한 제품이므로 무료로 재인증되었습니다.";
	}

	@Override
	public final String purchaseTampered() {
		// Tells the user the purchase appears to have been altered and asks them to log in and
		// reauthenticate.
		return "귀하의 구매가 조작 변경된 것 같습니다. 로그인하고 다시 재인증을 받으십시오.";
	}

	@Override
	public final String nonRefundable() {
		return "이 제품은 환불 불가 제품입니다.";
	}

	@Override
	public final String enterValidEmail() {
		return "유효한 이메일 주소를 입력하십시오.";
	}

	@Override
	public final String enableConnection() {
		// Asks the user to turn on a Wi-Fi or 3G connection.
		return "WIFI 또는 3G 연결을 활성화하십시오.";
	}

	@Override
	public final String pleaseWait() {
		return "잠시 기다려주십시오.";
	}
}
