/*
 * Shows up to four tread-depth cards in a RecyclerView, one per wheel position, with each
 * position's layout chosen by getItemViewType from Constants.TYRE_COUNT and the split flag.
 * onBindViewHolder binds the data-binding class for that layout and passes its views to
 * initHolderUI (one entity per card) or initHolderUIDouble (a card that can hold two entities when
 * TYRE_COUNT is 6). Both scan the entity's patternData against detectionMode to get min, max and
 * danger/warning flags. Those results drive the label text, the position icons through
 * setPositionIconState, the card background through initItemBg, a ConstraintSet that mirrors front
 * and rear cards, and the tread view. detectionMode must be assigned before binding, and
 * setRestCanChangeNumber queues a one-shot reset that the next bind of each card consumes.
 */
package com.tordelix.ismartttm600.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.databinding.ItemDoubleTreadPatternDetectionLeftBinding;
import com.tordelix.ismartttm600.databinding.ItemDoubleTreadPatternDetectionRightBinding;
import com.tordelix.ismartttm600.databinding.ItemTreadPatternDetectionLeftBinding;
import com.tordelix.ismartttm600.databinding.ItemTreadPatternDetectionLeftSplitBinding;
import com.tordelix.ismartttm600.databinding.ItemTreadPatternDetectionRightBinding;
import com.tordelix.ismartttm600.databinding.ItemTreadPatternDetectionRightSplitBinding;
import com.tordelix.ismartttm600.entity.ModeEntity;
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity;
import com.tordelix.ismartttm600.utils.Constants;
import com.tordelix.ismartttm600.utils.SplitUtil;
import com.tordelix.ismartttm600.utils.SystemUtil;
import com.tordelix.ismartttm600.widget.DoubleTreadInfoView;
import com.tordelix.ismartttm600.widget.TreadInfoView;

import java.util.ArrayList;

/**
 * Positions 0 and 2 are left-side cards and 1 and 3 are right-side cards; all bind code treats
 * positions below 2 as the front row and the rest as the rear row.
 */
public class TreadPatternDetectionAdapter extends RecyclerView.Adapter<TreadPatternDetectionAdapter.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched with == in both onCreateViewHolder
     * and onBindViewHolder, so each value only has to be distinct.
     */
    private final int ITEM_LEFT = 0;
    private final int ITEM_RIGHT = 1;
    private final int ITEM_LEFT_SPLIT = 4;
    private final int ITEM_RIGHT_SPLIT = 5;

    private final int ITEM_LEFT_DOUBLE = 2;
    private final int ITEM_RIGHT_DOUBLE = 3;

    /**
     * Returned for positions past 3; onCreateViewHolder gives it a bare View and onBindViewHolder
     * leaves that view untouched.
     */
    private final int ITEM_EMPTY = -1;

    private Context context;



    /**
     * The constructor replaces this initial list with the caller's list object, so the adapter
     * reads whatever the caller later puts in it. getItemCount shows at most four cards, but the
     * double layout reads list indices up to 5.
     */
    public ArrayList<TreadPatternDetectionEntity> dataList = new ArrayList<>();
    /**
     * Holds the thresholds: a depth below getDanger() counts as danger and one below getWarning()
     * as warning. Both init methods dereference it without a null check when configuring the tread
     * view, so it must be set before the first bind.
     */
    public ModeEntity detectionMode;
    /**
     * Read once in the constructor, so a later change in split state is seen only if this field is
     * reassigned and the cards are rebound.
     */
    public boolean isSplit;

    public TreadPatternDetectionAdapter(Activity context, ArrayList<TreadPatternDetectionEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
        isSplit = SplitUtil.isSplit(context);
    }

    /**
     * Inflates the layout that matches the view type. Any other type, ITEM_EMPTY included, gets an
     * empty View so RecyclerView always receives a holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == ITEM_LEFT) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tread_pattern_detection_left, null, false));
        } else if(viewType == ITEM_RIGHT) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tread_pattern_detection_right, null, false));
        } else if(viewType == ITEM_LEFT_SPLIT) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tread_pattern_detection_left_split, null, false));
        } else if(viewType == ITEM_RIGHT_SPLIT) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tread_pattern_detection_right_split, null, false));
        } else if(viewType == ITEM_LEFT_DOUBLE) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_double_tread_pattern_detection_left, null, false));
        } else if(viewType == ITEM_RIGHT_DOUBLE) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_double_tread_pattern_detection_right, null, false));
        }

        //The default value is ITEM_EMPTY
        return new ViewHolder(new View(context));
    }

    /**
     * Binds the holder's root view with DataBindingUtil.bind and passes the binding's child views
     * to a shared init method. The plain and split bindings expose the same fields, so they share
     * initHolderUI, and the two double bindings share initHolderUIDouble.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        View view = holder.itemView;
        // ITEM_EMPTY has no binding, so nothing is filled in.
        if(viewType == ITEM_EMPTY) {
            return;
        } else if (viewType == ITEM_LEFT) {
            ItemTreadPatternDetectionLeftBinding binding = DataBindingUtil.bind(view);
            initHolderUI(position,
                    binding.layoutRoot,
                    binding.tiv,
                    binding.tvPosition,
                    binding.tvDepthMax,
                    binding.tvDepthMin,
                    binding.ivPositionLf,
                    binding.ivPositionRf,
                    binding.ivPositionLr,
                    binding.ivPositionRr
            );
        } else if (viewType == ITEM_RIGHT) {
            ItemTreadPatternDetectionRightBinding binding = DataBindingUtil.bind(view);
            initHolderUI(position,
                    binding.layoutRoot,
                    binding.tiv,
                    binding.tvPosition,
                    binding.tvDepthMax,
                    binding.tvDepthMin,
                    binding.ivPositionLf,
                    binding.ivPositionRf,
                    binding.ivPositionLr,
                    binding.ivPositionRr
            );
        } else if (viewType == ITEM_LEFT_SPLIT) {
            ItemTreadPatternDetectionLeftSplitBinding binding = DataBindingUtil.bind(view);
            initHolderUI(position,
                    binding.layoutRoot,
                    binding.tiv,
                    binding.tvPosition,
                    binding.tvDepthMax,
                    binding.tvDepthMin,
                    binding.ivPositionLf,
                    binding.ivPositionRf,
                    binding.ivPositionLr,
                    binding.ivPositionRr
            );
        } else if (viewType == ITEM_RIGHT_SPLIT) {
            ItemTreadPatternDetectionRightSplitBinding binding = DataBindingUtil.bind(view);
            initHolderUI(position,
                    binding.layoutRoot,
                    binding.tiv,
                    binding.tvPosition,
                    binding.tvDepthMax,
                    binding.tvDepthMin,
                    binding.ivPositionLf,
                    binding.ivPositionRf,
                    binding.ivPositionLr,
                    binding.ivPositionRr
            );
        } else if (viewType == ITEM_LEFT_DOUBLE) {
            ItemDoubleTreadPatternDetectionLeftBinding binding = DataBindingUtil.bind(view);
            initHolderUIDouble(position,
                    binding.groupO,
                    binding.layoutRoot,
                    binding.tiv,
                    binding.tvPositionI,
                    binding.tvDepthMaxI,
                    binding.tvDepthMinI,
                    binding.ivPositionLfI,
                    binding.ivPositionRfI,
                    binding.ivPositionLrOi,
                    binding.ivPositionLrIi,
                    binding.ivPositionRrIi,
                    binding.ivPositionRrOi,


                    binding.tvPositionO,
                    binding.tvDepthMaxO,
                    binding.tvDepthMinO,
                    binding.ivPositionLfO,
                    binding.ivPositionRfO,
                    binding.ivPositionLrOo,
                    binding.ivPositionLrIo,
                    binding.ivPositionRrIo,
                    binding.ivPositionRrOo
            );
        } else if (viewType == ITEM_RIGHT_DOUBLE) {
            ItemDoubleTreadPatternDetectionRightBinding binding = DataBindingUtil.bind(view);
            initHolderUIDouble(position,
                    binding.groupO,
                    binding.layoutRoot,
                    binding.tiv,
                    binding.tvPositionI,
                    binding.tvDepthMaxI,
                    binding.tvDepthMinI,
                    binding.ivPositionLfI,
                    binding.ivPositionRfI,
                    binding.ivPositionLrOi,
                    binding.ivPositionLrIi,
                    binding.ivPositionRrIi,
                    binding.ivPositionRrOi,


                    binding.tvPositionO,
                    binding.tvDepthMaxO,
                    binding.tvDepthMinO,
                    binding.ivPositionLfO,
                    binding.ivPositionRfO,
                    binding.ivPositionLrOo,
                    binding.ivPositionLrIo,
                    binding.ivPositionRrIo,
                    binding.ivPositionRrOo
            );
        }
    }

    /**
     * Fills one card from dataList.get(position). patternData drives the text and state flags.
     * isRight and whether position is below 2 choose which of the four position icons is
     * highlighted and which background is used.
     */
    private void initHolderUI(
            int position,
            ConstraintLayout rootView,
            TreadInfoView tivView,
            TextView tvNameEn,
            TextView tvDepthMax,
            TextView tvDepthMin,
            ImageView ivLF,
            ImageView ivRF,
            ImageView ivLR,
            ImageView ivRR
            ) {

        TreadPatternDetectionEntity entity = dataList.get(position);


        // These flags have three states. null means there is no depth data, which shows the plain
        // icon and the normal background. false/false means data exists and every value is at or
        // above both thresholds.
        Boolean isDanger = null;
        Boolean isWarning = null;

        if(entity.patternData != null && entity.patternData.length > 0) {
            isDanger = false;
            isWarning = false;

            // Starting max at -Float.MAX_VALUE and min at Float.MAX_VALUE lets the first element
            // replace both.
            float max = -Float.MAX_VALUE;
            float min = Float.MAX_VALUE;

            // Example: with danger 1.6, warning 3.0 and data {4.0, 2.0, 1.5}, the value 2.0 sets
            // isWarning and 1.5 sets isDanger, giving max 4.0 and min 1.5. Danger is tested first,
            // so a value below both thresholds sets only isDanger. If detectionMode is null, both
            // flags stay false but max and min are still found.
            for(int i = 0; i < entity.patternData.length; i++){
                if(detectionMode != null) {
                    if(entity.patternData[i] < detectionMode.getDanger()) {
                        isDanger = true;
                    } else if (entity.patternData[i] < detectionMode.getWarning()) {
                        isWarning = true;
                    }
                }

                  if(entity.patternData[i] > max) {
                      max = entity.patternData[i];
                  }

                  if(entity.patternData[i] < min) {
                      min = entity.patternData[i];
                  }
            }


            // Concatenating with "" uses Float.toString, so 4.0 prints as "4.0". Any non-zero unit
            // switches both values to SystemUtil.translateToFraction output with the " inch"
            // suffix.
            String maxStr = max + "";
            String minStr = min + "";
            String unitStr = "mm";

            if(entity.unit != 0) {
                maxStr = SystemUtil.translateToFraction(max);
                minStr = SystemUtil.translateToFraction(min);
                unitStr = " inch";
            }

            // One builder serves both labels, and the replace call empties it between them. Each
            // label is the Max__ or Min__ string resource, a space, the value and the unit, for
            // example "<Max__> 4.0mm".
            StringBuilder builder = new StringBuilder();

            builder.append(context.getString(R.string.Max__));
            builder.append(" ");
            builder.append(maxStr);
            builder.append(unitStr);

            tvDepthMax.setText(builder.toString());

            builder.replace(0, builder.length(), "");

            builder.append(context.getString(R.string.Min__));
            builder.append(" ");
            builder.append(minStr);
            builder.append(unitStr);

            tvDepthMin.setText(builder.toString());
        } else {
            // Both labels are cleared when there is no data, because a recycled view would
            // otherwise keep the previous card's text.
            tvDepthMax.setText("");
            tvDepthMin.setText("");
        }


        String positionNameEn = entity.positionNameEn;

        // Positions 0 and 1 form the front row; positions 2 and 3 form the rear row.
        boolean front = position < 2;

        String tempPositionNameEn = "";
        // Only the icon for this card's own wheel gets a state. The other icon on the same side is
        // reset to the plain shape so a recycled view does not keep the other row's state. The
        // two-letter code is kept as a fallback label.
        if(entity.isRight) {
            if(front) {
                tempPositionNameEn = "RF";
                setPositionIconState(ivRF, isDanger, isWarning);

                ivRR.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_vehicle_tread_position));

                initItemBg(true, true, isDanger, isWarning, rootView);
            } else {
                tempPositionNameEn = "RR";
                setPositionIconState(ivRR, isDanger, isWarning);

                ivRF.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_vehicle_tread_position));

                initItemBg(true, false, isDanger, isWarning, rootView);
            }
        } else {
            if(front) {
                tempPositionNameEn = "LF";
                setPositionIconState(ivLF, isDanger, isWarning);

                ivLR.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_vehicle_tread_position));

                initItemBg(false, true, isDanger, isWarning, rootView);
            } else {
                tempPositionNameEn = "LR";
                setPositionIconState(ivLR, isDanger, isWarning);

                ivLF.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_vehicle_tread_position));

                initItemBg(false, false, isDanger, isWarning, rootView);
            }
        }

        // The entity's own positionNameEn is used when present; an empty or null name falls back
        // to the code chosen above.
        if(TextUtils.isEmpty(positionNameEn)) {
            positionNameEn = tempPositionNameEn;
        }

        tvNameEn.setText(positionNameEn);

        // clone copies the layout's current constraints, so only the connections set below change
        // when applyTo runs.
        ConstraintSet set = new ConstraintSet();
        set.clone(rootView);

        // Front cards place iv_position at the top, with tiv below it and 15dp above the bottom
        // edge. Rear cards mirror this: iv_position sits 15dp above the bottom, and tiv sits above
        // it and 15dp below the top.
        if(front) {
            set.connect(R.id.iv_position,   ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP );
            set.connect(R.id.iv_position,   ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM );

            set.connect(R.id.tiv,   ConstraintSet.TOP, R.id.iv_position, ConstraintSet.BOTTOM );
            set.connect(R.id.tiv,   ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.TOP );

            set.connect(R.id.tiv,   ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, SystemUtil.dp2px(15) );
        } else {
            set.connect(R.id.iv_position,   ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP );
            set.connect(R.id.iv_position,   ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, SystemUtil.dp2px(15) );

            set.connect(R.id.tiv,   ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.BOTTOM );
            set.connect(R.id.tiv,   ConstraintSet.BOTTOM, R.id.iv_position, ConstraintSet.TOP );

            set.connect(R.id.tiv,   ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, SystemUtil.dp2px(15) );
        }

        // This is a one-shot flag set by setRestCanChangeNumber. The tread view reset runs on the
        // first bind after that request, and clearing the flag keeps later rebinds of the same
        // card from repeating it.
        if(entity.canChangeNumber) {
            tivView.setRestCanChangeNumber();
            entity.canChangeNumber = false;
        }

        set.applyTo(rootView);

        // The tread view is configured after the constraints are applied. setLine gets 0 for front
        // cards and 1 for rear cards, matching the mirrored layout.
        tivView.setRight(entity.isRight);
        tivView.unit = entity.unit;
        tivView.setDepths(entity.patternData);
        tivView.setDangerDepth(detectionMode.getDanger());
        tivView.setWarningDepth(detectionMode.getWarning());
        tivView.setLine(front ? 0 : 1);
    }


    /**
     * Fills a double card for a six-tyre setup. Front positions 0 and 1 show one entity. Rear
     * positions 2 and 3 show two, entityI and entityO, read from fixed list indices, so dataList
     * must hold six entries when a rear card binds.
     */
    private void initHolderUIDouble(
            int position,
            Group groupO,
            ConstraintLayout rootView,
            DoubleTreadInfoView tivView,
            TextView tvNameEnI,
            TextView tvDepthMaxI,
            TextView tvDepthMinI,
            ImageView ivLFI,
            ImageView ivRFI,
            ImageView ivLROI,
            ImageView ivLRII,
            ImageView ivRRII,
            ImageView ivRROI,

            TextView tvNameEnO,
            TextView tvDepthMaxO,
            TextView tvDepthMinO,
            ImageView ivLFO,
            ImageView ivRFO,
            ImageView ivLROO,
            ImageView ivLRIO,
            ImageView ivRRIO,
            ImageView ivRROO
    ) {
        boolean front = position <= 1;

        TreadPatternDetectionEntity entityI = null;
        TreadPatternDetectionEntity entityO = null;

        if(front) {
            entityI = dataList.get(position);
        } else {
            if(position == 2) {
                entityO = dataList.get(position);
            } else {
                entityO = dataList.get(position + 2);
            }

            entityI = dataList.get(position + 1);
        }

        Boolean isDanger = null;
        Boolean isWarning = null;

        // This is the same min/max and threshold scan as in initHolderUI, applied to entityI. Here
        // the inch suffix is appended directly after the value with no space.
        if(entityI.patternData != null && entityI.patternData.length > 0) {
            isDanger = false;
            isWarning = false;

            float max = -Float.MAX_VALUE;
            float min = Float.MAX_VALUE;

            for(int i = 0; i < entityI.patternData.length; i++){
                if(detectionMode != null) {
                    if(entityI.patternData[i] < detectionMode.getDanger()) {
                        isDanger = true;
                    } else if (entityI.patternData[i] < detectionMode.getWarning()) {
                        isWarning = true;
                    }
                }

                if(entityI.patternData[i] > max) {
                    max = entityI.patternData[i];
                }

                if(entityI.patternData[i] < min) {
                    min = entityI.patternData[i];
                }
            }


            String maxStr = max + "";
            String minStr = min + "";
            String unitStr = "mm";

            if(entityI.unit != 0) {
                maxStr = SystemUtil.translateToFraction(max);
                minStr = SystemUtil.translateToFraction(min);
                unitStr = "inch";
            }

            StringBuilder builder = new StringBuilder();

            builder.append(context.getString(R.string.Max__));
            builder.append(" ");
            builder.append(maxStr);
            builder.append(unitStr);

            tvDepthMaxI.setText(builder.toString());

            builder.replace(0, builder.length(), "");

            builder.append(context.getString(R.string.Min__));
            builder.append(" ");
            builder.append(minStr);
            builder.append(unitStr);

            tvDepthMinI.setText(builder.toString());
        } else {
            tvDepthMaxI.setText("");
            tvDepthMinI.setText("");
        }

        // Passing nulls to setPositionIconState resets the other row's inner icon to the plain
        // shape. The background set here reflects entityI alone; rear cards may overwrite it
        // below.
        if(entityI.isRight) {
            if(front) {
                setPositionIconState(ivRFI, isDanger, isWarning);

                setPositionIconState(ivRRII, null, null);

                initItemBg(true, true, isDanger, isWarning, rootView);
            } else {
                setPositionIconState(ivRRII, isDanger, isWarning);

                setPositionIconState(ivRFI, null, null);

                initItemBg(true, false, isDanger, isWarning, rootView);
            }
        } else {
            if(front) {
                setPositionIconState(ivLFI, isDanger, isWarning);

                setPositionIconState(ivLRII, null, null);

                initItemBg(false, true, isDanger, isWarning, rootView);
            } else {
                setPositionIconState(ivLRII, isDanger, isWarning);

                setPositionIconState(ivLFI, null, null);

                initItemBg(false, false, isDanger, isWarning, rootView);
            }
        }

        tvNameEnI.setText(entityI.positionNameEn);

        // The outer entity is scanned and labelled only on rear cards, the only ones where entityO
        // is non-null.
        if(!front) {
            Boolean isDangerO = null;
            Boolean isWarningO = null;

            if(entityO.patternData != null && entityO.patternData.length > 0) {
                isDangerO = false;
                isWarningO = false;

                float max = -Float.MAX_VALUE;
                float min = Float.MAX_VALUE;

                for(int i = 0; i < entityO.patternData.length; i++){
                    if(detectionMode != null) {
                        if(entityO.patternData[i] < detectionMode.getDanger()) {
                            isDangerO = true;
                        } else if (entityO.patternData[i] < detectionMode.getWarning()) {
                            isWarningO = true;
                        }
                    }

                    if(entityO.patternData[i] > max) {
                        max = entityO.patternData[i];
                    }

                    if(entityO.patternData[i] < min) {
                        min = entityO.patternData[i];
                    }
                }


                String maxStr = max + "";
                String minStr = min + "";
                String unitStr = "mm";

                if(entityO.unit != 0) {
                    maxStr = SystemUtil.translateToFraction(max);
                    minStr = SystemUtil.translateToFraction(min);
                    unitStr = "inch";
                }

                StringBuilder builder = new StringBuilder();

                builder.append(context.getString(R.string.Max__));
                builder.append(" ");
                builder.append(maxStr);
                builder.append(unitStr);

                tvDepthMaxO.setText(builder.toString());

                builder.replace(0, builder.length(), "");

                builder.append(context.getString(R.string.Min__));
                builder.append(" ");
                builder.append(minStr);
                builder.append(unitStr);

                tvDepthMinO.setText(builder.toString());
            } else {
                tvDepthMaxO.setText("");
                tvDepthMinO.setText("");
            }

            // The outer icon and a combined background are applied only when entityO's side
            // matches the card (right at position 3, left at position 2). The combined flags OR
            // the inner and outer results, with null counting as false, so an inner normal and an
            // outer danger give a danger background.
            if(entityO.isRight) {
                if(position == 3) {
                    setPositionIconState(ivRROO, isDangerO, isWarningO);

                    initItemBg(true, true, Boolean.TRUE.equals(isDanger) || Boolean.TRUE.equals(isDangerO), Boolean.TRUE.equals(isWarning) || Boolean.TRUE.equals(isWarningO), rootView);
                }
            } else {
                if(position == 2) {
                    setPositionIconState(ivLROO, isDangerO, isWarningO);

                    initItemBg(false, false,Boolean.TRUE.equals(isDanger) || Boolean.TRUE.equals(isDangerO), Boolean.TRUE.equals(isWarning) || Boolean.TRUE.equals(isWarningO), rootView);
                }
            }

            tvNameEnO.setText(entityO.positionNameEn);
        }


        // Front cards make groupO INVISIBLE, which keeps its space, put iv_position_i at the top,
        // and put tiv below it, 20dp above the bottom. Rear cards show groupO and stack from the
        // bottom: iv_position_o with a 15dp margin, iv_position_i 15dp above it, and tiv 20dp
        // above that and 20dp below the top.
        ConstraintSet set = new ConstraintSet();
        set.clone(rootView);

        if(front) {
            groupO.setVisibility(View.INVISIBLE);

            set.connect(R.id.iv_position_i,   ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.BOTTOM );
            set.connect(R.id.iv_position_i,   ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP );
            set.connect(R.id.iv_position_i,   ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.TOP );

            set.connect(R.id.tiv,   ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.BOTTOM );
            set.connect(R.id.tiv,   ConstraintSet.TOP, R.id.iv_position_i, ConstraintSet.BOTTOM );

            set.connect(R.id.tiv,   ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM );
            set.connect(R.id.tiv,   ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, SystemUtil.dp2px(20) );
        } else {
            groupO.setVisibility(View.VISIBLE);

            set.connect(R.id.iv_position_o,   ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP );
            set.connect(R.id.iv_position_o,   ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, SystemUtil.dp2px(15) );


            set.connect(R.id.iv_position_i,   ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.BOTTOM );
            set.connect(R.id.iv_position_i,   ConstraintSet.BOTTOM, R.id.iv_position_o, ConstraintSet.TOP, SystemUtil.dp2px(15) );


            set.connect(R.id.tiv,   ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.BOTTOM );
            set.connect(R.id.tiv,   ConstraintSet.BOTTOM, R.id.iv_position_i, ConstraintSet.TOP, SystemUtil.dp2px(20) );

            set.connect(R.id.tiv,   ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, SystemUtil.dp2px(20) );
        }

        // Each entity carries its own one-shot flag and resets its own half of the tread view.
        // entityO is null-checked because front cards have none.
        if(entityI.canChangeNumber) {
            tivView.setRestCanChangeNumberI();
            entityI.canChangeNumber = false;
        }

        if(entityO != null && entityO.canChangeNumber) {
            tivView.setRestCanChangeNumberO();
            entityO.canChangeNumber = false;
        }

        set.applyTo(rootView);

        // Units are set for each half separately; unitO is assigned only when an outer entity
        // exists.
        tivView.setRight(entityI.isRight);
        tivView.unitI = entityI.unit;
        if(entityO != null) {
            tivView.unitO = entityO.unit;
        }
        tivView.setDepthsI(entityI.patternData);
        tivView.setDangerDepth(detectionMode.getDanger());
        tivView.setWarningDepth(detectionMode.getWarning());
        tivView.setLine(front ? 0 : 1);


        tivView.setDepthsI(entityI.patternData);
        // Outer depths are passed only on rear cards, where entityO was read from the list.
        if(!front) {
            tivView.setDepthsO(entityO.patternData);
        }
    }

    /**
     * Marks every entity in the list, including entries beyond the four cards, so the next bind of
     * each card calls the tread view reset. Nothing changes on screen until the caller triggers a
     * rebind.
     */
    public void setRestCanChangeNumber() {
        for(TreadPatternDetectionEntity entity : dataList) {
            entity.canChangeNumber = true;
        }
    }

    /**
     * Chooses among twelve backgrounds by side, row and state. Danger outranks warning, and null
     * flags count as false, so a card without data gets the normal background.
     */
    private void initItemBg(boolean isRight, boolean isFront, Boolean isDanger, Boolean isWarning, View rootView) {
        if(isDanger == null) {
            isDanger = false;
        }

        if(isWarning == null) {
            isWarning = false;
        }

        int idRes = 0;

        if(isRight) {
            if(isDanger) {
                if(isFront) {
                    idRes = R.drawable.bg_tread_danger_rf;
                } else {
                    idRes = R.drawable.bg_tread_danger_rr;
                }
            } else {
                if (isWarning) {
                    if(isFront) {
                        idRes = R.drawable.bg_tread_warning_rf;
                    } else {
                        idRes = R.drawable.bg_tread_warning_rr;
                    }
                } else {
                    if(isFront) {
                        idRes = R.drawable.bg_tread_normal_rf;
                    } else {
                        idRes = R.drawable.bg_tread_normal_rr;
                    }
                }
            }
        } else {
            if(isDanger) {
                if(isFront) {
                    idRes = R.drawable.bg_tread_danger_lf;
                } else {
                    idRes = R.drawable.bg_tread_danger_lr;
                }
            } else {
                if (isWarning) {
                    if(isFront) {
                        idRes = R.drawable.bg_tread_warning_lf;
                    } else {
                        idRes = R.drawable.bg_tread_warning_lr;
                    }
                } else {
                    if(isFront) {
                        idRes = R.drawable.bg_tread_normal_lf;
                    } else {
                        idRes = R.drawable.bg_tread_normal_lr;
                    }
                }
            }
        }

        rootView.setBackground(ContextCompat.getDrawable(context, idRes));
    }

    /**
     * If either flag is null there is no data, and the plain icon is shown. Otherwise danger wins
     * over warning, which wins over normal, so a card with both flags true shows the danger icon.
     */
    private void setPositionIconState(ImageView iv, Boolean isDanger, Boolean isWarning) {
        int iconRes = 0;

        if(isDanger == null || isWarning == null) {
            iconRes = R.drawable.shape_vehicle_tread_position;
        } else {
            if(isDanger) {
                iconRes = R.drawable.shape_vehicle_tread_position_danger;
            } else {
                if(isWarning) {
                    iconRes = R.drawable.shape_vehicle_tread_position_warning;
                } else {
                    iconRes = R.drawable.shape_vehicle_tread_position_normal;
                }
            }
        }

        iv.setImageDrawable(ContextCompat.getDrawable(context, iconRes));
    }

    /**
     * Picks the layout per position: six tyres use the double layouts, otherwise isSplit selects
     * the split layouts, otherwise the plain ones. Even positions are left cards and odd positions
     * are right cards. Example: with TYRE_COUNT 4 and isSplit true, position 3 returns
     * ITEM_RIGHT_SPLIT.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if(Constants.TYRE_COUNT == 6) {
                return ITEM_LEFT_DOUBLE;
            } else if(isSplit) {
                return ITEM_LEFT_SPLIT;
            } else {
                return ITEM_LEFT;
            }
        } else if (position == 1) {
            if(Constants.TYRE_COUNT == 6) {
                return ITEM_RIGHT_DOUBLE;
            } else if(isSplit) {
                return ITEM_RIGHT_SPLIT;
            } else {
                return ITEM_RIGHT;
            }
        } else if (position == 2) {
            if(Constants.TYRE_COUNT == 6) {
                return ITEM_LEFT_DOUBLE;
            } else if(isSplit) {
                return ITEM_LEFT_SPLIT;
            } else {
                return ITEM_LEFT;
            }
        } else if (position == 3) {
            if(Constants.TYRE_COUNT == 6) {
                return ITEM_RIGHT_DOUBLE;
            } else if(isSplit) {
                return ITEM_RIGHT_SPLIT;
            } else {
                return ITEM_RIGHT;
            }
        }

        return ITEM_EMPTY;
    }

    /**
     * Caps the list at four cards even when dataList holds six entities; the double layout reaches
     * the extra entries by index instead of by adapter position.
     */
    @Override
    public int getItemCount() {
        int count = dataList.size();
        if(count > 4) {
            count = 4;
        }

        return count;
    }


    /**
     * Looks up by raw list index and returns null at or past the list size. For six tyres, a list
     * index is not the same as a card position.
     */
    public TreadPatternDetectionEntity getEntity(int position) {
        if(position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    /**
     * A plain holder with no cached views; the child views are reached through data binding on
     * each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
