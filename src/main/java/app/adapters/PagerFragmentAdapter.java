package app.adapters;

import androidx.fragment.app.b0;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.p_2;

import java.util.ArrayList;
import java.util.List;

public class PagerFragmentAdapter extends i0_2 {

    public final List<p_2> fragments = new ArrayList<>();

    public PagerFragmentAdapter(b0 fm) {
        super(fm);
    }


    /**
     * Returns the size of the fragments list, which is zero until fragments are added.
     */
    @Override
    public int c()
    {
        return fragments.size();
    }

}
