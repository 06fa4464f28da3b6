/*
 * Supplies fixed English wording for user-facing text: button captions, labels, prompts, status
 * and error messages for purchases, PINs, accounts, downloads and a monthly spending limit. Each
 * override from LocalizedStrings takes no arguments and returns a string literal or a
 * concatenation of literals, which Java folds into one compile-time constant, so repeated calls
 * return the same interned String. The class declares no fields, so instances share no state and
 * the methods may be called in any order. Some texts carry their own padding, line breaks or HTML
 * markup, and several pairs of methods return identical wording from separate literals, so editing
 * one of a pair leaves the other unchanged.
 */
package com.zalleria.strings;

/**
 * Contains messages that are displayed in English.
 */
public final class EnglishStrings extends LocalizedStrings {

    /**
     * The two literals are joined with + only to split a long sentence across source lines; the
     * single space between the two sentences comes from the trailing space of the first literal,
     * so dropping it would run them together.
     */
    @Override
    public final String cancelPriceChanged() {
        return "Sorry, we have to cancel the transaction as the price of the product had changed. " +
                "Please try to purchase again.";
    }

    /**
     * The text starts with a developer-facing prefix, as do chooseProductsToDeleteMessage,
     * deleteSuccessMessage and deleteFailMessage, so it reads as a message for whoever integrates
     * the code rather than for an end user.
     */
    @Override
    public final String invalidProductId() {
        return "Developer error: Invalid product ID";
    }

    /**
     * The label ends in a colon and a space, so a value concatenated straight after it reads as
     * "label: value" with no extra separator; the other labels below that end in ": " work the
     * same way.
     */
    @Override
    public final String currentCreditBalanceLabel() {
        return "Your current credit balance: ";
    }

    /**
     * This label has a space before the colon as well as after it, so its text differs in spacing
     * from currentCreditBalanceLabel even though both end in ": ".
     */
    @Override
    public final String creditBalanceAfterPurchase() {
        return "Credit balance after purchase : ";
    }

    /**
     * The button captions in this class carry one space on each side, and that padding is part of
     * the returned text; cancelText further down returns the same word with no padding, so the two
     * are not interchangeable.
     */
    @Override
    public final String okButtonText() {
        return " OK ";
    }

    @Override
    public final String cancelButtonText() {
        return " Cancel ";
    }

    @Override
    public final String submitButtonText() {
        return " Submit ";
    }

    @Override
    public final String loginButtonText() {
        return " Login ";
    }

    @Override
    public final String registerButtonText() {
        return " Register ";
    }

    @Override
    public final String backButtonText() {
        return " Back ";
    }

    /**
     * yesText and noText return bare words with no padding, unlike the button captions above them.
     */
    @Override
    public final String yesText() {
        return "Yes";
    }

    @Override
    public final String noText() {
        return "No";
    }

    @Override
    public final String chooseProductsToDeleteMessage() {
        return "Developer: Please choose the product(s) to delete.";
    }

    @Override
    public final String deleteSuccessMessage() {
        return "Developer: Delete Successful.";
    }

    @Override
    public final String deleteFailMessage() {
        return "Developer: Delete Fail";
    }

    @Override
    public final String incorrectGoogleEmailMessage() {
        return "Incorrect Google email address.";
    }

    @Override
    public final String acceptTermsMessage() {
        return "Please read and accept the Terms and Conditions.";
    }

    @Override
    public final String enterUsernameAndPasswordMessage() {
        return "Please enter your username and password.";
    }

    /**
     * A support contact address is written into this message, and the same address appears
     * verbatim in deviceBlockedMessage, deviceBannedMessage, accountBannedMessage,
     * unauthorizedApplicationMessage and both payments-discontinued messages, so changing it means
     * editing each literal.
     */
    @Override
    public final String accountBlockedMessage() {
        return "Your account has been blocked. Please contact support@paylio.example for assistance.";
    }

    @Override
    public final String deviceBlockedMessage() {
        return "Your device has been blocked. Please contact support@paylio.example for assistance.";
    }

    @Override
    public final String invalidGoogleCredentialsMessage() {
        return "Please enter a valid Google username and password.";
    }

    @Override
    public final String invalidPinMessage() {
        return "Please enter a valid pin.";
    }

    @Override
    public final String settingUpPurchaseMessage() {
        return "Setting up your purchase";
    }

    /**
     * Ends with ": " so a number can follow directly; hoursUnitText and daysUnitText are padded on
     * both sides, so joining label, number and unit yields text such as "Subscription duration: 3
     * Day(s) " including that trailing space.
     */
    @Override
    public final String subscriptionDurationLabel() {
        return "Subscription duration: ";
    }

    /**
     * The unit is padded with a space on each side so it can sit between a number and any
     * following text without the joining code adding separators.
     */
    @Override
    public final String hoursUnitText() {
        return " Hour(s) ";
    }

    @Override
    public final String daysUnitText() {
        return " Day(s) ";
    }

    @Override
    public final String updateNowButtonText() {
        return "Update Now";
    }

    @Override
    public final String pinRegisteredMessage() {
        return "Your PIN registered successfully.";
    }

    @Override
    public final String activationFailedMessage() {
        return "Oops, something went wrong. Please try again to activate your product.";
    }

    @Override
    public final String deleteSandboxOnlyMessage() {
        return "Delete function is only available in sandbox(developer) environment.";
    }

    /**
     * Unlike most labels in this class, this one has no trailing colon or space, so anything
     * appended directly would touch the last word.
     */
    @Override
    public final String accountBalanceAfterPurchaseLabel() {
        return "Account Balance after Purchase";
    }

    @Override
    public final String productTypeLabel() {
        return "Product Type: ";
    }

    @Override
    public final String securityPinLabel() {
        return "Security PIN: ";
    }

    @Override
    public final String forgotChangePinText() {
        return "Forgot/Change PIN";
    }

    @Override
    public final String gmailAccountLabel() {
        return "Gmail Account";
    }

    @Override
    public final String resetPinPromptMessage() {
        return "Please enter your username & password to reset PIN";
    }

    /**
     * The returned text is HTML: the closing phrase is wrapped in underline and font elements with
     * a colour attribute, and the escaped quotes keep that attribute value quoted inside the Java
     * literal; shown as plain text, the tags would appear literally, so it needs an HTML-aware
     * renderer.
     */
    @Override
    public final String termsAgreementHtml() {
        return "I verify that I have read, understood and agreed to the <u><FONT COLOR=\"#0000FF\">"
                + "terms of service</FONT></u>.";
    }

    @Override
    public final String connectingToPaypalMessage() {
        return "Connecting to PayPal";
    }

    /**
     * The PIN length of four is fixed inside this text and again in pinLengthMessage,
     * enterNewPinPromptMessage, enterPinPromptMessage and enterCurrentPinPromptMessage; none of
     * them read the length from anywhere, so a different length requires editing all five.
     */
    @Override
    public final String choosePinPromptMessage() {
        return "Choose a 4-digit PIN that you can remember for subsequent logins";
    }

    @Override
    public final String reenterPinPromptMessage() {
        return "Please re-enter your PIN again";
    }

    /**
     * The split falls after "your ", whose trailing space separates it from the second literal, so
     * the constant reads as one sentence.
     */
    @Override
    public final String phoneBillChargeMessage() {
        return "This purchase will be billed to your phone bill at the end of the month via your "
                + "mobile operator.";
    }

    /**
     * Padded like the other button captions, with one space on each side.
     */
    @Override
    public final String buyNowButtonText() {
        return " Buy Now ";
    }

    @Override
    public final String createAccountButtonText() {
        return "Create Account";
    }

    @Override
    public final String maybeNextTimeText() {
        return "Maybe next time";
    }

    /**
     * Three literals are concatenated, each but the last ending in a space, so the constant reads
     * as continuous sentences; removing any trailing space would fuse two words.
     */
    @Override
    public final String sandboxNoticeMessage() {
        return "You are now accessing the sandbox version of Paylio. This is meant for testing "
                + "and demo purpose only. To learn how to use the sandbox please refer to "
                + "http://developer.paylio.example. If you are not the developer, please exit immediately.";
    }

    @Override
    public final String noticeTitle() {
        return "Notice";
    }

    @Override
    public final String dontShowAgainText() {
        return "Don't show this message again";
    }

    @Override
    public final String confirmResetPinMessage() {
        return "Are you sure you want to reset your PIN?";
    }

    /**
     * offText and onText return upper-case words, unlike yesText and noText, which are capitalised
     * only on the first letter.
     */
    @Override
    public final String offText() {
        return "OFF";
    }

    @Override
    public final String onText() {
        return "ON";
    }

    @Override
    public final String settingUpUserAccountControlMessage() {
        return "Setting up User Account Control";
    }

    @Override
    public final String myAccountText() {
        return "My Account";
    }

    @Override
    public final String moreAppsText() {
        return "More Apps";
    }

    @Override
    public final String gmailPasswordLabel() {
        return "Gmail Password";
    }

    @Override
    public final String pinMismatchMessage() {
        return "Please check that both PIN entries are the same.";
    }

    @Override
    public final String pinLengthMessage() {
        return "Your PIN must be 4-digit long.";
    }

    @Override
    public final String deviceRegisteredMessage() {
        return "Thank you for registering your device to your account. We have syncronized " +
                "your previous purchases on this device.";
    }

    /**
     * The returned text ends with a space after "successful", so anything appended follows after
     * that space.
     */
    @Override
    public final String purchaseSuccessfulMessage() {
        return "Purchase is successful ";
    }

    /**
     * Paragraphs are separated by "\n\n", so each shows as a blank line; for example the text
     * reads "activated.", a blank line, then "Meanwhile". Each of the three benefits starts its
     * own paragraph with " - ", giving a list made only of line breaks and a leading dash.
     */
    @Override
    public final String productActivatedMessage() {
        return "Your product is now activated.\n\nMeanwhile, you may wish to set up an account with Paylio "
                + "by logging into your Google account. You only need to login successfully "
                + "once.\n\nBy creating the account, you will be able to:\n\n - automically " +
                "transfer previous purchases between device you own.\n\n" +
                " - advanced account options at paylio.example including refund request.\n\n" +
                " - get notifications regarding your purchases and special offers.";
    }

    @Override
    public final String invalidPinOrIdMessage() {
        return "Your PIN or ID is invalid.";
    }

    /**
     * The limit of three devices is fixed in this text rather than read from any value, so a
     * changed limit needs this literal edited by hand.
     */
    @Override
    public final String deviceLimitReachedMessage() {
        return "You have more than 3 Android devices linked to your Paylio account. To proceed, " +
                "you must deauthorise one of your other devices at www.paylio.example.";
    }

    @Override
    public final String invalidProductMessage() {
        return "Your product is invalid.";
    }

    @Override
    public final String appVersionOutdatedMessage() {
        return "Your application version is not updated.";
    }

    @Override
    public final String invalidPaypalTransactionMessage() {
        return "Invalid PayPal transaction.";
    }

    @Override
    public final String insufficientCreditsMessage() {
        return "You have insufficient virtual credits.";
    }

    @Override
    public final String deviceBannedMessage() {
        return "This device has been banned permanently due to misuse. Please contact " +
                "support@paylio.example for assistance.";
    }

    @Override
    public final String accountBannedMessage() {
        return "This user account has been banned permanently due to misuse. " +
                "Please contact support@paylio.example for help.";
    }

    @Override
    public final String alreadyPurchasedMessage() {
        return "You have already purchased the product.";
    }

    @Override
    public final String parametersMissingMessage() {
        return "Parameter(s) missing.";
    }

    @Override
    public final String applicationNotVerifiedMessage() {
        return "Your application has not been verified.";
    }

    @Override
    public final String invalidApplicationMessage() {
        return "Invalid application.";
    }

    @Override
    public final String databaseErrorMessage() {
        return "Database Error in server.";
    }

    /**
     * Here the joining space sits at the start of the second literal, before "may", rather than at
     * the end of the first.
     */
    @Override
    public final String deviceTemporarilyBlockedMessage() {
        return "Your device has been temporarily blocked from making purchases. The mobile operator" +
                " may still be reviewing previous transactions.";
    }

    @Override
    public final String invalidImeiMessage() {
        return "Your phone IMEI number is invalid.";
    }

    @Override
    public final String accountTemporarilyBlockedMessage() {
        return "Your account has been temporarily blocked to make any purchase. The mobile operator" +
                " may still be reviewing previous transactions.";
    }

    @Override
    public final String networkErrorMessage() {
        return "Oops something went wrong! You may be experiencing trouble connecting to the " +
                "internet. Please check your network status and try again later.";
    }

    @Override
    public final String apiVersionNotSupportedMessage() {
        return "API version is not supported. Please check for app updates.";
    }

    /**
     * Returns the same text as paymentsDiscontinuedNoticeMessage, but from a separate literal, so
     * editing one does not change the other.
     */
    @Override
    public final String paymentsDiscontinuedMessage() {
        return "Please note that payments on this app has been discontinued by the developer. For more information contact support@paylio.example";
    }

    /**
     * Returns the same text as transactionReferenceInvalidMessage, held in its own literal.
     */
    @Override
    public final String invalidTransactionReferenceMessage() {
        return "Transaction reference is invalid.";
    }

    @Override
    public final String newVersionAvailableTitle() {
        return "New Version Available";
    }

    /**
     * The "\n" puts the file location on its own line, and the directory shown is written into the
     * text rather than taken from where the download was actually saved.
     */
    @Override
    public final String downloadCompletedInstallMessage() {
        return "Download was completed, do you want to install now? \nThe file is at /sdcard/download/";
    }

    /**
     * The count of three concurrent downloads is fixed in this text.
     */
    @Override
    public final String maxDownloadsInProgressMessage() {
        return "3 downloads are already in progress. Please wait for them to complete before trying again.";
    }

    @Override
    public final String cancelDownloadText() {
        return "Cancel Download";
    }

    @Override
    public final String applicationNameLabel() {
        return "Application Name";
    }

    @Override
    public final String downloadStartTimeLabel() {
        return "Download starting time";
    }

    @Override
    public final String installText() {
        return "Install";
    }

    @Override
    public final String parentalControlTitle() {
        return "Parental Control";
    }

    @Override
    public final String changePinText() {
        return "Change PIN";
    }

    @Override
    public final String changeRecoveryEmailText() {
        return "Change recovery email";
    }

    @Override
    public final String forgotPinQuestionText() {
        return "Forget PIN?";
    }

    @Override
    public final String preventExcessiveSpendingText() {
        return "Prevent excessive spending through Paylio";
    }

    @Override
    public final String setParentalPinText() {
        return "Set PIN for parental control";
    }

    @Override
    public final String setRecoveryEmailText() {
        return "Set email address to recover your PIN";
    }

    @Override
    public final String setSpendingLimitText() {
        return "Set spending limit";
    }

    @Override
    public final String setMaximumBudgetText() {
        return "Set the maximum budget allowed";
    }

    @Override
    public final String recoverPinByEmailLinkText() {
        return "Click here to recover your PIN via email";
    }

    @Override
    public final String virtualCreditText() {
        return "Virtual Credit";
    }

    /**
     * The payment-method names from here down are used as display names; the alipayText method
     * returns a name in a non-Latin script even in this English class.
     */
    @Override
    public final String amazonPaymentsText() {
        return "Amazon Payments";
    }

    @Override
    public final String paypalText() {
        return "PayPal";
    }

    @Override
    public final String myPhoneBillText() {
        return "My Phone Bill";
    }

    @Override
    public final String googleMarketText() {
        return "Google Market";
    }

    @Override
    public final String phoneBillText() {
        return "Phone Bill";
    }

    /**
     * Returns the same text as molPointsOptionText, and cherryCreditsText likewise matches
     * cherryCreditsOptionText, each from its own literal.
     */
    @Override
    public final String molPointsText() {
        return "MOLPoints";
    }

    @Override
    public final String alipayText() {
        return "支付宝";
    }

    @Override
    public final String cherryCreditsText() {
        return "Cherry Credits";
    }

    @Override
    public final String enterNewPinPromptMessage() {
        return "Please enter a new 4-digit PIN";
    }

    @Override
    public final String settingsText() {
        return "Settings";
    }

    @Override
    public final String whatIsParentalControlText() {
        return "What is Parental Control?";
    }

    @Override
    public final String stepOneSetPinText() {
        return "Step 1: Set PIN";
    }

    @Override
    public final String stepTwoSetEmailText() {
        return "Step 2: Set email";
    }

    @Override
    public final String lastStepSetLimitText() {
        return "Last Step: Set limit";
    }

    /**
     * The currency is written into the label text itself, so the label states it whatever amount
     * is shown beside it.
     */
    @Override
    public final String monthlyBudgetLabel() {
        return "Budget per month (USD)";
    }

    @Override
    public final String enterRecoveryEmailPrompt() {
        return "Please enter your recovery email";
    }

    @Override
    public final String reenterEmailPrompt() {
        return "Please re-enter your email again";
    }

    /**
     * The text begins with three newlines, so it starts three lines below wherever it is placed,
     * and its paragraphs are separated by three newlines each.
     */
    @Override
    public final String parentalControlExplanationMessage() {
        return "\n\n\nParental Control (PC) allows parents to manage their childrens? monthly " +
                "spending budget on all Paylio-enabled games in this phone.\n\n\nTurning on PC is as " +
                "simple as 1-2-3. Simply follow the 3-step process and your child will not be " +
                "able to spend beyond their budget.";
    }

    @Override
    public final String enterPinPromptMessage() {
        return "Please enter 4-digit PIN";
    }

    @Override
    public final String resetPinText() {
        return "Reset your PIN";
    }

    @Override
    public final String turnParentalControlOnText() {
        return "Turn PC on";
    }

    /**
     * Starts with two newlines, so the note appears below a blank line rather than directly under
     * preceding text.
     */
    @Override
    public final String turnOffParentalControlNoteMessage() {
        return "\n\nNote: Turning off Parental Control will wipe off all the settings.\n\nIf you " +
                "wish to turn off Parental Control temporarily, please set transactions to no limit.";
    }

    @Override
    public final String turnParentalControlOffText() {
        return "Turn Parental Control off";
    }

    @Override
    public final String setLimitText() {
        return "Set Limit";
    }

    @Override
    public final String changePinRecoveryEmailText() {
        return "Change PIN recovery email";
    }

    /**
     * Returns the same text as changePinText through a separate literal.
     */
    @Override
    public final String changePinTitleText() {
        return "Change PIN";
    }

    /**
     * The returned text is HTML with line-break and h4 elements; the word EMAIL inside the heading
     * is returned as it is, since this method takes no argument and does no substitution, so
     * showing a real address requires replacing that word outside this method.
     */
    @Override
    public final String newPinSentMessage() {
        return "<br/>A new PIN has been sent to your email at: <br/><br/><h4>EMAIL</h4><br/>";
    }

    @Override
    public final String currentPinIncorrectMessage() {
        return "Oops! You've entered your current PIN incorrectly. Please try again.";
    }

    /**
     * The two literals on one line fold into a single constant at compile time, with the space
     * after the first full stop separating the sentences.
     */
    @Override
    public final String emailNotLinkedMessage() {
        return "You have not linked your email with Paylio. " + "Click here to do so.";
    }

    @Override
    public final String searchingPreviousTransactionsMessage() {
        return "Looking for previous transactions";
    }

    @Override
    public final String welcomeBackText() {
        return "Welcome back";
    }

    @Override
    public final String emailMismatchMessage() {
        return "The two email addresses that you entered do not match.";
    }

    @Override
    public final String reenterPinText() {
        return "Please re-enter your PIN";
    }

    @Override
    public final String reenterEmailText() {
        return "Please re-enter your email";
    }

    @Override
    public final String enterCurrentPinPromptMessage() {
        return "Please enter current 4-digit PIN";
    }

    /**
     * A sentence tail: it starts in lower case with no leading space, so it only reads correctly
     * after text such as an amount followed by a space; chargedViaPaypalText has the same shape.
     */
    @Override
    public final String chargedViaPhoneBillText() {
        return "will be charged via your phone bill.";
    }

    @Override
    public final String inAppPaymentsUnavailableMessage() {
        return "In-app payments for this application is currently not available.";
    }

    @Override
    public final String reenterNewPinText() {
        return "Please re-enter new PIN";
    }

    @Override
    public final String enterNewRecoveryEmailPrompt() {
        return "Please enter a new recovery email";
    }

    @Override
    public final String reenterNewEmailPrompt() {
        return "Please re-enter new email";
    }

    /**
     * inPreposition and forPreposition return bare words with no surrounding spaces, so any code
     * joining them with other text has to supply both spaces.
     */
    @Override
    public final String inPreposition() {
        return "in";
    }

    @Override
    public final String forPreposition() {
        return "for";
    }

    @Override
    public final String noLimitText() {
        return "No Limit";
    }
    @Override
    public final String downloadFailedMessage() {
        return "Download Failed. Please try again!";
    }

    @Override
    public final String insufficientStorageMessage() {
        return "Not enough space to save the file. Please cleanup some of files and try again!";
    }

    @Override
    public final String unauthorizedApplicationMessage() {
        return "This is an unauthorized application, Please contact support@paylio.example.";
    }

    @Override
    public final String settingsSavedMessage() {
        return "Settings saved successfully";
    }
    @Override
    public final String sdCardNotFoundMessage() {
        return "SD card not found. Please insert / mount your SD card and try again!";
    }

    /**
     * Same text as invalidTransactionReferenceMessage, in its own literal.
     */
    @Override
    public final String transactionReferenceInvalidMessage() {
        return "Transaction reference is invalid.";
    }

    @Override
    public final String downloadUnsuccessfulMessage() {
        return "Your download was not successful. Please download the file again.";
    }

    @Override
    public final String monthlyBudgetExceededMessage() {
        return "You have exceeded your monthly budget.";
    }

    @Override
    public final String updateAlipayTitle() {
        return "Update Alipay";
    }

    /**
     * The escaped quotes place quotation marks around the settings path inside the message; the
     * tab indentation before the second literal is source layout outside the quotes and does not
     * reach the returned text.
     */
    @Override
    public final String downloadAlipayMessage() {
        return "Download the latest version of Alipay in order to proceed with your purchase. " +
        		"Please ensure that \"Settings > Applications > Unknown sources\" is checked.";
    }

    @Override
    public final String downloadText() {
        return "Download";
    }

    @Override
    public final String cancelText() {
        return "Cancel";
    }

    @Override
    public final String paymentsDiscontinuedNoticeMessage() {
        return "Please note that payments on this app has been discontinued by the developer. For more information contact support@paylio.example";
    }
    
    /**
     * Ends with a space, so appending one of the payment-method names above gives, for example,
     * "Pay via " plus "Virtual Credit", which reads "Pay via Virtual Credit".
     */
    @Override
	public final String payViaPrefixText() {
		return "Pay via ";
	}    

    /**
     * The extra spaces after return lie outside the literal, so the returned text starts with
     * "Oops!".
     */
    @Override
    public final String genericErrorMessage() {
        return    "Oops! Something went wrong. Please try again later.";
    }
    
    /**
     * androidMarketSandboxMessage, amazonSandboxMessage and moreSandboxPaymentsMessage share their
     * first two sentences through separate literals, so a wording change has to be made three
     * times; only moreSandboxPaymentsMessage ends with a trailing space.
     */
    @Override
    public final String androidMarketSandboxMessage() 
    {
    	return 
    	"This option is not available in Sandbox mode. " +    			
    	"Please complete development and upload your app to Paylio " +
    	"to activate Android Market payments.";
    }

    @Override
    public final String amazonSandboxMessage() {
    	return
    	"This option is not available in Sandbox mode. " +    			
    	"Please complete development and upload your app to Paylio " +
    	"to activate Amazon payments.";
    }
    
    @Override
    public final String moreSandboxPaymentsMessage() 
    {
    	return 
    	"This option is not available in Sandbox mode. " +    			
    	"Please complete development and upload your app to Paylio " +
    	"to activate more payments. ";
    }

    @Override
    public final String emptyText() {
        return "";
    }

    @Override
    public final String paymentsUnavailableTitle() {
        return "Payments Unavailable";
    }
    
    /**
     * Two literals joined after "later. ", so the note that no charge was applied reads as its own
     * sentence; paymentInitiationErrorMessage ends with the same sentence.
     */
    @Override
    public final String lowSignalPaymentErrorMessage() {
        return "Error initiating payment because the signal strength is low. Please try again later. " +
        		"No charge has been applied to your account.";
    }

    @Override
    public final String productAvailableTitle() {
        return "Proudct Available";
    }

    @Override
    public final String chargedViaPaypalText() {
        return "will be charged via your PayPal Account.";
    }

    @Override
    public final String purchaseHistoryText() {
        return "Purchase history";
    }

    @Override
    public final String validatingEmailMessage() {
        return "Validating your email";
    }
    
    @Override
    public final String productNotAvailableInLocationMessage() {
        return "Sorry, this product cannot be purchased in your current location.";
    }

    /**
     * Ends with a colon but no trailing space, so anything appended directly would follow the
     * colon with no gap.
     */
    @Override
    public final String aboutToPayText() {
        return "You are about to pay:";
    }

    /**
     * The returned text ends with "\n", so anything appended after it starts on a new line.
     */
    @Override
    public final String withZalleRiaText() {
        return "with Paylio\n";
    }

    @Override
    public final String thankYouForPurchasingText() {
        return "Thank you for purchasing";
    }

    @Override
    public final String paymentInitiationErrorMessage() {
        return "Error initiating payment. Please try again later. " +
        		"No charge has been applied to your account.";
    }

    @Override
    public final String selectPaymentOptionText() {
        return "Select Payment Option";
    }

    @Override
    public final String molPointsOptionText() {
        return "MOLPoints";
    }

    @Override
    public final String cherryCreditsOptionText() {
        return "Cherry Credits";
    }

    /**
     * A clickable prompt that offers a route for users who bought the product before;
     * reactivatedForFreeMessage has the wording for the outcome of that route.
     */
    @Override
    public final String alreadyBoughtPromptText() {
        return "Click here if you have bought this before";
    }

    @Override
    public final String deletePurchaseText() {
        return "Delete Purchase";
    }

    @Override
    public final String loginToGoogleText() {
        return "Login to Google account";
    }

    @Override
    public final String setYourPinText() {
        return "Set Your PIN";
    }

    @Override
    public final String reactivatedForFreeMessage() {
        return "We have reactivated this product for free as you have bought it previously.";
    }

    /**
     * Two literals joined after "with. ", giving one constant of two sentences.
     */
    @Override
    public final String purchaseTamperedMessage() {
        return "Oops, seems like your purchase has been tampered with. " +
        		"Please login and reactivate again.";
    }

    @Override
    public final String nonRefundableMessage() {
        return "Please note that this product is non-refundable.";
    }

    @Override
    public final String invalidEmailMessage() {
        return "Please enter a valid email address.";
    }
    
    /**
     * Names the two connection types in the text; no check of the actual connection state happens
     * here.
     */
    @Override
    public final String enableConnectionMessage() {
        return "Please enable your WIFI or 3G connection.";
    }
    /**
     * Ends with three full stops rather than a single ellipsis character.
     */
    @Override
    public final String pleaseWaitText() {
        return "Please wait...";
    }
}
