/*
 * Shows the customer list with a search box and an A–Z plus "#" index strip beside it, and opens a
 * customer's details or the add screen. Each search edit calls the presenter, and onCustomers puts
 * the results into mAdapter. Touching the index strip highlights a letter, shows a floating
 * enlarged letter at its height, and scrolls the list to that letter's first customer. Scrolling
 * the list does the reverse and highlights the letter of the top visible customer.
 * mIsCharacterTouching keeps the two directions from fighting while a finger is on the strip.
 */
package com.normevex.sleepbutler.ui.bench;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.base.ActivityConfig;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.base.SampleAdapter;
import com.normevex.sleepbutler.databinding.ActivityBenchBinding;
import com.normevex.sleepbutler.databinding.ItemCharacterBinding;
import com.normevex.sleepbutler.databinding.ItemCustomerBinding;
import com.normevex.sleepbutler.model.bench.BenchContract;
import com.normevex.sleepbutler.model.bench.Customer;
import com.normevex.sleepbutler.tool.AnimationHelper;
import com.normevex.sleepbutler.tool.Lig;
import com.normevex.sleepbutler.tool.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pers.lic.mvp.api.IListener;

public class BenchActivity extends BaseActivity<ActivityBenchBinding, BenchContract.Presenter> {
    private SampleAdapter<Customer, ItemCustomerBinding> mAdapter;
    /**
     * The highlighted row in the index strip; selectView keeps at most one row selected.
     */
    private View mSelectedCharacter = null;
    /**
     * Set by any touch on the strip and cleared only in hideEnlarge, so scroll-driven highlighting
     * pauses until the finger lifts.
     */
    private boolean mIsCharacterTouching = false;

    @Override
    protected void onActivityConfig(ActivityConfig config) {
        config.setDarkMode(true);
    }

    @Override
    protected void onInitView() {
        mView.add.setOnClickListener(this::add);
        mView.characterNavigation.setOnTouchListener(this::onCharacterNavigationTouch);

        initCustomerList(mView.list);
        initCharacterNavigation(mView.characterNavigation);

        mView.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit searches again with the full text; results arrive in onCustomers.
                mPresenter.getCustomers(s.toString());
            }
        });
    }

    @Override
    protected void onLoad() {
        Lig.d("onLoad", mPresenter);
        mPresenter.getCustomers();
    }

    private void initCustomerList(RecyclerView list) {
        // Rows are bound by the Customer overload of onBindCustomer, chosen by the binding type.
        mAdapter = new SampleAdapter<>(ItemCustomerBinding.class, this::onBindCustomer);
        mAdapter.setOnItemClickListener(this::onCustomerClick);

        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(ListItemDecoration.vertical(0, 20, 4));
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Skips while the user drives the strip, or when no rows are shown.
                if (mIsCharacterTouching || recyclerView.getChildCount() < 1) return;
                final View firstView = recyclerView.getChildAt(0);
                final int i = recyclerView.getChildAdapterPosition(firstView);
                final int character = mAdapter.getItem(i).getCharacter();
                int position;
                // '~' marks customers listed under '#', which sits at index 26 after the 26
                // letters; any other letter maps by offset, for example 'C' − 'A' = 2.
                if (character == '~') {
                    position = 26;
                } else {
                    position = character - 'A';
                }

                final View characterView = mView.characterNavigation.getChildAt(position);
                // A character outside the strip's range gives no child, so nothing is highlighted.
                if (characterView != null) selectView(characterView);
            }
        });
    }

    private void initCharacterNavigation(RecyclerView list) {
        List<Character> characters = new ArrayList<>();
        for (int i = 0; i < 26; i++) {
            characters.add((char) ('A' + i));
        }
        // Adds a 27th entry, so the strip's index matches the 0–26 mapping used while scrolling.
        characters.add('#');

        SampleAdapter<Character, ItemCharacterBinding> adapter = new SampleAdapter<>(characters,
                ItemCharacterBinding.class, this::onBindCustomer);
        adapter.setOnItemClickListener(this::onCharacterClick);
        adapter.setOnItemTouchListener(this::onCharacterTouch);

        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
    }

    private void add(View v) {
        final Intent intent = new Intent(this, CustomerAddActivity.class);
        startActivity(intent);
    }

    private void onBindCustomer(ItemCustomerBinding v, Customer item, int position) {
        v.name.setText(item.getName());
        v.icon.setImageResource(item.getSex() == 1 ? R.drawable.ic_woman : R.drawable.ic_man);
    }

    private void onBindCustomer(ItemCharacterBinding v, Character item, int position) {
        v.character.setText(String.valueOf(item));
    }

    private void onCustomerClick(View view, Customer item, int position) {
        final Intent intent = new Intent(this, CustomerActivity.class);
        // CustomerActivity reads the customer back under the same "customer" key.
        intent.putExtra("customer", item);
        startActivity(intent);
    }

    private void onCharacterClick(View view, Character item, int position) {

    }

    private boolean onCharacterTouch(View view, MotionEvent event, Character item, int position) {
        mIsCharacterTouching = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectCharacter(view, true);
                break;
            case MotionEvent.ACTION_UP:
                hideEnlarge();
        }
        // Returns false so the event is not consumed.
        return false;
    }

    /**
     * Touches on the strip as a whole, including drags across rows: the row whose top and bottom
     * contain the touch's y is selected and slid to, without fading.
     */
    public boolean onCharacterNavigationTouch(View v, MotionEvent event) {
        mIsCharacterTouching = true;
        RecyclerView list = (RecyclerView) v;
        float y = event.getY();
        View selectView = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (y >= child.getTop() && y <= child.getBottom()) {
                selectView = child;
                break;
            }
        }

        if (selectView != null) {
            selectCharacter(selectView, false);
        }
        // Lifting the finger hides the enlarged letter and lets scrolling update the strip again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            hideEnlarge();
        }
        return v.performClick();
    }

    private void selectCharacter(View view, boolean fadeIn) {
        // Checked before selectView changes mSelectedCharacter, so dragging within the same row
        // does not scroll the list again.
        boolean isSelect = view.equals(mSelectedCharacter);
        selectView(view);

        float top = view.getTop(), bottom = view.getBottom();
        float centerY = (bottom + top) / 2;
        float half = mView.enlarge.getHeight() / 2f;
        int margin;
        TextView character = view.findViewById(R.id.character);

        mView.character.setText(character.getText());
        if (!isSelect) {
            indexCharacter(character.getText().toString().charAt(0));
        }
        // Centres the enlarged letter on the row: with a strip top of 50, a row from 100 to 140
        // (centre 120) and an enlarged view 60 high, the margin is 50 + 120 − 30 = 140.
        margin = (int) (mView.characterNavigation.getTop() + centerY - half);
        // A fresh press places the enlarged letter at once and fades it in; a drag slides it with
        // EnlargeAnim.
        if (fadeIn) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mView.enlarge.getLayoutParams();
            params.topMargin = margin;
            mView.enlarge.setLayoutParams(params);
            AnimationHelper.create(mView.enlarge).alpha(1).autoVisible().setDuration(100).start();
        } else {
            new EnlargeAnim(mView.enlarge, margin).start();
        }
    }

    private void selectView(View view) {
        if (mSelectedCharacter != null) mSelectedCharacter.setSelected(false);
        mSelectedCharacter = view;
        mSelectedCharacter.setSelected(true);
    }

    private void indexCharacter(char index) {
        // '#' in the strip corresponds to '~' in customer data.
        if (index == '#') index = '~';
        List<Customer> list = mAdapter.getList();
        Customer temp;
        int position = 0;
        char character = 0;
        // Stops at the first customer above the target and remembers the first index of each new
        // higher character, so for a list ordered A, A, C, D the target 'B' gives 0 and 'D' gives
        // 3; an empty list scrolls to 0.
        for (int i = 0; i < list.size(); i++) {
            temp = list.get(i);
            char current = temp.getCharacter();
            if (current > index) break;
            if (current > character) {
                position = i;
                character = current;
            }
        }

        LinearLayoutManager manager = (LinearLayoutManager) Objects.requireNonNull(mView.list.getLayoutManager());
        // An offset of 0 puts the found customer at the top of the list.
        manager.scrollToPositionWithOffset(position, 0);
    }

    private void hideEnlarge() {
        mIsCharacterTouching = false;
        AnimationHelper.create(mView.enlarge).alpha(0).autoGone().setDuration(100).start();
    }

    @IListener(BenchContract.View.class)
    public void onCustomers(Result<List<Customer>> result) {
        mAdapter.setList(result.getData());
    }

    /**
     * Slides the enlarged letter to its target top margin with easing.
     */
    private static final class EnlargeAnim extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        private final View view;
        private final ConstraintLayout.LayoutParams params;
        private final float target;

        private EnlargeAnim(View v, float target) {
            view = v;
            this.target = target;
            params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            // The 0-to-1 value only sets timing; the margin itself is worked out from the view's
            // current margin in each frame.
            setFloatValues(0, 1);
            setDuration(100);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float current = (float) animation.getAnimatedValue();
            float value;
            if (current == 1) {
                value = this.target;
            } else {
                // Each frame covers 38% of the remaining distance: from 100 toward 200 the margin
                // goes to 138, then 161 after truncation; the final frame at 1 snaps to the exact
                // target.
                value = params.topMargin + (this.target - params.topMargin) * 0.38f;
            }
            params.topMargin = (int) value;
            view.setLayoutParams(params);
        }
    }
}
