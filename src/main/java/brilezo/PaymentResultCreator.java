package brilezo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PaymentResult from its parcel.
 */
final class PaymentResultCreator implements Parcelable.Creator<PaymentResult> {

    @Override
    public PaymentResult createFromParcel(Parcel parcel) {
        return new PaymentResult(parcel);
    }

    @Override
    public PaymentResult[] newArray(int size) {
        return new PaymentResult[size];
    }
}
