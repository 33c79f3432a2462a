/*
 * Holds a progress wheel's spinning flag, bar length and progress across view state saving. It
 * stacks them after the base view state in a Parcel, and CREATOR rebuilds the object through the
 * private Parcel constructor.
 */
package libs.faustoiocchi.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class ProgressWheelView$SavedState extends View.BaseSavedState
{
  public static final Parcelable.Creator<ProgressWheelView$SavedState> CREATOR = new SavedStateCreator();
  boolean spinning;
  int barLength;
  int progress;

  /**
   * super(source) must run first so that the base state is consumed before the wheel's own values
   * are read.
   */
  private ProgressWheelView$SavedState(Parcel source)
  {
    super(source);
    spinning = (1 == source.readByte());
    barLength = source.readInt();
    progress = source.readInt();
  }

  /**
   * Wraps the parent's state; the three fields stay false and 0 until the owning view assigns
   * them.
   */
  ProgressWheelView$SavedState(Parcelable p)
  {
    super(p);
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    // The base state is written before the wheel's values, matching the constructor that reads the
    // base first.
    super.writeToParcel(out, flags);
    out.writeInt(spinning?1:0);
    out.writeInt(barLength);
    out.writeInt(progress);
  }

  /**
   * Rebuilds the state through the private Parcel constructor.
   */
  static class SavedStateCreator implements Parcelable.Creator<ProgressWheelView$SavedState>
  {
    @Override
    public ProgressWheelView$SavedState createFromParcel(Parcel source)
    {
      return new ProgressWheelView$SavedState(source);
    }

    @Override
    public ProgressWheelView$SavedState[] newArray(int size)
    {
      return new ProgressWheelView$SavedState[size];
    }
  }
}
