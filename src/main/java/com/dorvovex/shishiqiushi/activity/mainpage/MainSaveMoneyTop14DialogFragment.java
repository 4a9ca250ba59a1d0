/*
 * Shows a full-screen dialog with fourteen match rows, each offering three toggleable options, and
 * turns the selection into a comma-separated pick string for the fragment that opened it. The
 * caller supplies an issue number, a list of row models and an earlier pick string, either through
 * the constructor or through newInstance, which also stores them in the arguments Bundle for
 * recreation. onCreateDialog builds the view, restores the earlier picks and wires the quick-pick,
 * clear, cancel and commit buttons. The inner adapter toggles the option flags directly on the
 * shared models list. Every change recomputes the bet count through countBets and refreshes
 * moneyText. Commit builds selectionBuilder, and sendResult then passes it to the target fragment.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.utils.GsonTools;

import java.util.Arrays;
import java.util.List;

/**
 * State arrives through the constructor and public fields. newInstance also writes it to the
 * arguments Bundle (models as JSON), from which onCreate reads it back when the system recreates
 * the dialog.
 */
@SuppressLint("ValidFragment")
public class MainSaveMoneyTop14DialogFragment extends DialogFragment {
    public TextView commitView;
    /**
     * Assigned in onCreateDialog and also written by the inner adapter's click handlers, so the
     * adapter must not handle clicks before the dialog view exists.
     */
    public TextView moneyText;
    public String issueNumber;
    /**
     * Shared by reference with the adapter and the button handlers; toggling an option anywhere
     * changes these model objects in place, including objects the caller still holds when the
     * constructor path was used.
     */
    public List<MainSaveMoneyFragment.MainSaveMoneyTop14Model> models;
    /**
     * Rebuilt on each commit click and read by sendResult, so sendResult only has data after a
     * commit has run.
     */
    StringBuilder selectionBuilder;
    /**
     * Expected to hold fourteen comma-separated groups of the digits 3, 1 and 0. Any other group
     * count is ignored when the dialog restores picks.
     */
    public String savedSelection;
    private ListView listView;

    public MainSaveMoneyTop14DialogFragment() {
    }

    /**
     * Sets the state directly. Those fields do not survive recreation, which is why onCreate
     * rereads them from the arguments.
     */
    public MainSaveMoneyTop14DialogFragment(String issueNumber, List<MainSaveMoneyFragment.MainSaveMoneyTop14Model> models, String savedSelection) {
        this.issueNumber = issueNumber;
        this.models = models;
        this.savedSelection = savedSelection;
    }

    // Product of the selected options per row, or -1 if any row has nothing selected
    private int countBets(List<MainSaveMoneyFragment.MainSaveMoneyTop14Model> models) {
        // Multiplies the number of chosen options in each row. For example, rows with 2, 1 and 3
        // options give 2*1*3 = 6. The loop exits with -1 at the first row with no option, and an
        // empty list yields 1.
        int betCount = 1;
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).option0 || models.get(i).option1 || models.get(i).option2) {
                int tempCount = 0;
                if (models.get(i).option0) tempCount++;
                if (models.get(i).option1) tempCount++;
                if (models.get(i).option2) tempCount++;
                betCount *= tempCount;
            } else {
                betCount = -1;
                break;
            }
        }
        return  betCount;
    }

    /**
     * Stores the models as JSON because the Bundle only holds the plain strings used here.
     * onCreate later turns that JSON back into a model array.
     */
    public static Fragment newInstance(String issue, List<MainSaveMoneyFragment.MainSaveMoneyTop14Model> models, String savedSelection) {

        MainSaveMoneyTop14DialogFragment fragment = new MainSaveMoneyTop14DialogFragment(issue, models, savedSelection);
        Bundle args = new Bundle();
        args.putString("issueNumber", issue);
        args.putString("models", GsonTools.toJson(models));
        args.putString("savedSelection", savedSelection);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the dialog layout, fills in the title and the cost line, attaches the adapter and
     * restores the earlier picks. It then wires the four buttons. Each button that changes picks
     * repeats the same sequence: set the flags, set a new adapter, recount and update the text.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.mainsavemoneytop14dialogfragment, null);
        TextView titleText = (TextView) view.findViewById(R.id.tv_title);
        TextView selectText = (TextView) view.findViewById(R.id.tv_select);
        TextView cleanText = (TextView) view.findViewById(R.id.tv_clean);
        String title = "TOP14：" + issueNumber + "期";
        titleText.setText(title);
        moneyText = (TextView) view.findViewById(R.id.tv_money);
        // Shows the prompt text on -1. Otherwise each bet costs 2, so for example 6 bets display a
        // total of 12.
        int betCount = countBets(models);
        if (betCount == -1) {
            moneyText.setText("请选满14组胜负彩数据");
        } else {
            moneyText.setText("共" + betCount + "注，总计 " + betCount * 2 + " 元");
        }

        listView = (ListView) view.findViewById(R.id.listview);
        MainSaveMoneyTop14Adapter mainSaveMoneyTop14Adapter = new MainSaveMoneyTop14Adapter(getActivity(), models);
        listView.setAdapter(mainSaveMoneyTop14Adapter);
        TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        commitView = (TextView) view.findViewById(R.id.tv_commit);

        // Splitting "3,10,310,…" yields one group per row, and trailing empty strings are dropped
        // by String.split. A string such as "3,1," therefore counts as two groups and falls
        // through without restoring anything.
        String[] splitGroups = savedSelection.split(",");

        // Indexes splitGroups by model position, so this loop relies on models having no more than
        // fourteen entries when the pick string has fourteen groups.
        if (splitGroups.length == 14) {
            for (int i = 0; i < models.size(); i++) {
                // Each flag is set only by whether its digit appears anywhere in the group, so the
                // order of digits does not matter. For example, "03" sets option0 and option2 and
                // clears option1.
                if (splitGroups[i].contains("3")) {
                    models.get(i).option0 = true;
                } else {
                    models.get(i).option0 = false;
                }
                if (splitGroups[i].contains("1")) {
                    models.get(i).option1 = true;
                } else {
                    models.get(i).option1 = false;
                }
                if (splitGroups[i].contains("0")) {
                    models.get(i).option2 = true;
                } else {
                    models.get(i).option2 = false;
                }
            }
            // Sets a fresh adapter over the same list so the rows redraw from the restored flags,
            // then recomputes the cost line.
            MainSaveMoneyTop14Adapter mainSaveMoneyTop14Adapter1 = new MainSaveMoneyTop14Adapter(getActivity(), models);
            listView.setAdapter(mainSaveMoneyTop14Adapter1);
            int betCount1 = countBets(models);
            if (betCount1 == -1) {
                moneyText.setText("请选满14组胜负彩数据");
            } else {
                moneyText.setText("共" + betCount1 + "注，总计 " + betCount1 * 2 + " 元");
            }
        }

        // Quick pick keeps one option per row: the one whose displayed number is smallest.
        selectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < models.size(); i++) {
                    // Compares score, halfScore and margin as floats; a value that is not a number
                    // makes Float.parseFloat throw. Ties favour the earlier option. For example,
                    // score 2.1, halfScore 2.1 and margin 3.0 pick option0, while 2.5, 3.4 and 1.8
                    // pick option2.
                    if (Float.parseFloat(models.get(i).score) <= Float.parseFloat(models.get(i).halfScore) && Float.parseFloat(models.get(i).score) <= Float.parseFloat(models.get(i).margin)) {
                        models.get(i).option0 = true;
                        models.get(i).option1 = false;
                        models.get(i).option2 = false;
                    } else if (Float.parseFloat(models.get(i).halfScore) <= Float.parseFloat(models.get(i).score) && Float.parseFloat(models.get(i).halfScore) <= Float.parseFloat(models.get(i).margin)) {
                        models.get(i).option0 = false;
                        models.get(i).option1 = true;
                        models.get(i).option2 = false;
                    } else if (Float.parseFloat(models.get(i).margin) <= Float.parseFloat(models.get(i).score) && Float.parseFloat(models.get(i).margin) <= Float.parseFloat(models.get(i).halfScore)) {
                        models.get(i).option0 = false;
                        models.get(i).option1 = false;
                        models.get(i).option2 = true;
                    }
                }
                // Replacing the adapter rebinds every row to the changed flags and resets the
                // list's view cache.
                listView.setAdapter(new MainSaveMoneyTop14Adapter(getActivity(), models));
                int betCount = countBets(models);
                if (betCount == -1) {
                    moneyText.setText("请选满14组胜负彩数据");
                } else {
                    moneyText.setText("共" + betCount + "注，总计 " + betCount * 2 + " 元");
                }
            }
        });

        // Clears every flag, so countBets returns -1 for any non-empty list and the prompt
        // replaces the cost.
        cleanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < models.size(); i++) {
                    models.get(i).option0 = false;
                    models.get(i).option1 = false;
                    models.get(i).option2 = false;
                }
                listView.setAdapter(new MainSaveMoneyTop14Adapter(getActivity(), models));
                int betCount = countBets(models);
                if (betCount == -1) {
                    moneyText.setText("请选满14组胜负彩数据");
                } else {
                    moneyText.setText("共" + betCount + "注，总计 " + betCount * 2 + " 元");
                }
            }
        });


        // Builds the pick string in row order, writing 3, 1 and 0 for option0, option1 and
        // option2.
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionBuilder = new StringBuilder();
                for (int i = 0; i < models.size(); i++) {
                    if (models.get(i).option0) {
                        selectionBuilder.append("3");
                    }
                    if (models.get(i).option1) {
                        selectionBuilder.append("1");
                    }
                    if (models.get(i).option2) {
                        selectionBuilder.append("0");
                    }
                    // No comma follows row index 13, and none follows a row with no option. For
                    // example, if row 5 is empty, the string has only thirteen groups.
                    if (i != 13 && (models.get(i).option0 || models.get(i).option1 || models.get(i).option2)) {
                        selectionBuilder.append(",");
                    }
                }

                System.out.println(selectionBuilder);
                System.out.println(selectionBuilder.toString().toString().trim().split(",").length);
                System.out.println(selectionBuilder.toString().toString().trim().split(","));

                // Accepts only when splitting yields exactly fourteen groups, which with the comma
                // rule above means every one of the fourteen rows has at least one option.
                if (selectionBuilder.toString().toString().trim().split(",").length == 14) {
                    // The sum is passed as the result-code argument, while the request code comes
                    // from getTargetRequestCode. The dialog is dismissed only after the result is
                    // delivered.
                    sendResult(1004 + 8882);
                    dismiss();
                } else {
                    Toast.makeText(getActivity(), "请选满14组胜负彩数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        Dialog dialog = builder.setView(view).create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Delivers the result by calling the target fragment's onActivityResult directly, with the
     * pick string under the "data" extra. Without a target fragment it does nothing.
     */
    public void sendResult(int REQUEST_CODE) {

        if (getTargetFragment() == null) {
            return;
        }
        Intent i = new Intent();

        // Reads the builder filled by the commit handler, so a call before any commit would find
        // it unset.
        i.putExtra("data", selectionBuilder.toString());
        getTargetFragment().onActivityResult(getTargetRequestCode(), REQUEST_CODE, i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments only on recreation. On first creation the constructor values stay in
        // place. Arrays.asList returns a fixed-size list, and that is enough here because only the
        // flags inside each element change.
        if (savedInstanceState != null) {
            issueNumber = getArguments().getString("issueNumber");
            models = Arrays.asList(GsonTools.fromJson(getArguments().getString("models"), MainSaveMoneyFragment.MainSaveMoneyTop14Model[].class));
            savedSelection = getArguments().getString("savedSelection");
        }
        // Set in onCreate so that the dialog created later uses the full-screen theme without a
        // title.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

    }

    /**
     * Gives the dialog window a white background before the base class runs. This needs getDialog
     * to be non-null, as it is for a fragment shown as a dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        ColorDrawable dialogLayout = new ColorDrawable(Color.WHITE);
        window.setBackgroundDrawable(dialogLayout);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * A non-static inner class, so its click handlers can call countBets and write the dialog's
     * moneyText directly.
     */
    public class MainSaveMoneyTop14Adapter extends BaseAdapter {
        public FragmentActivity context;
        public List<MainSaveMoneyFragment.MainSaveMoneyTop14Model> models;
        private ViewHolder holder;
        private int betCount;

        public MainSaveMoneyTop14Adapter(FragmentActivity context, List<MainSaveMoneyFragment.MainSaveMoneyTop14Model> models) {
            super();
            this.context = context;
            this.models = models;
        }


        @Override
        public int getCount() {
            // Always reports fourteen rows regardless of the list size, so getView needs at least
            // fourteen models.
            return 14;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        /**
         * Reuses convertView through the ViewHolder tag. It then colours the win area, the middle
         * text and the lose area from option0, option1 and option2, and attaches click handlers
         * that flip those flags.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.mainsavemoneytop14adapter, null);
                holder = new ViewHolder();
                holder.positionText = (TextView) convertView.findViewById(R.id.tv_position);

                holder.firstText = (TextView) convertView.findViewById(R.id.tv1);
                holder.secondText = (TextView) convertView.findViewById(R.id.tv2);
                holder.thirdText = (TextView) convertView.findViewById(R.id.tv3);
                holder.winLayout = (RelativeLayout) convertView.findViewById(R.id.rl_win);
                holder.loseLayout = (RelativeLayout) convertView.findViewById(R.id.rl_lose);

                holder.fourthText = (TextView) convertView.findViewById(R.id.tv4);
                holder.fifthText = (TextView) convertView.findViewById(R.id.tv5);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.firstText.setText(models.get(position).homeTeam);
            holder.secondText.setText(models.get(position).score);

            holder.positionText.setText("" + (position + 1));

            // The highlight and plain states are reapplied on every bind because recycled rows
            // keep whatever colours they last had.
            if (models.get(position).option0) {
                holder.winLayout.setBackgroundColor(Color.parseColor("#ed5b4f"));
                holder.firstText.setTextColor(Color.WHITE);
                holder.secondText.setTextColor(Color.WHITE);
            } else {
                holder.winLayout.setBackgroundResource(R.drawable.background_basae_c9);
                holder.firstText.setTextColor(Color.parseColor("#707376"));
                holder.secondText.setTextColor(Color.parseColor("#707376"));
            }

            // The position is captured as final, so the handler always flips the flag of the row
            // it was bound for.
            holder.winLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (models.get(position).option0) {
                        holder.winLayout.setBackgroundResource(R.drawable.background_basae_c9);
                        holder.firstText.setTextColor(Color.parseColor("#707376"));
                        holder.secondText.setTextColor(Color.parseColor("#707376"));
                        models.get(position).option0 = false;
                    } else {
                        models.get(position).option0 = true;
                        holder.winLayout.setBackgroundColor(Color.parseColor("#ed5b4f"));
                        holder.firstText.setTextColor(Color.WHITE);
                        holder.secondText.setTextColor(Color.WHITE);
                    }
                    // Any toggle can complete or break a row, so the cost is recomputed across all
                    // rows and not only for this one.
                    betCount = countBets(models);
                    if (betCount == -1) {
                        moneyText.setText("请选满14组胜负彩数据");
                    } else {
                        moneyText.setText("共" + betCount + "注，总计 " + betCount * 2 + " 元");
                    }
                    // Rebinds all visible rows from the model flags, so their colours match the
                    // data even though holder is an adapter field shared by every row.
                    notifyDataSetChanged();
                }
            });


            holder.thirdText.setText(models.get(position).halfScore);
            if (models.get(position).option1) {
                holder.thirdText.setBackgroundColor(Color.parseColor("#ed5b4f"));
                holder.thirdText.setTextColor(Color.WHITE);
            } else {
                holder.thirdText.setBackgroundResource(R.drawable.background_basae_c9);
                holder.thirdText.setTextColor(Color.parseColor("#707376"));
            }

            holder.thirdText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (models.get(position).option1) {
                        holder.thirdText.setBackgroundResource(R.drawable.background_basae_c9);
                        holder.thirdText.setTextColor(Color.parseColor("#707376"));
                        models.get(position).option1 = false;
                    } else {
                        holder.thirdText.setBackgroundColor(Color.parseColor("#ed5b4f"));
                        holder.thirdText.setTextColor(Color.WHITE);
                        models.get(position).option1 = true;
                    }
                    betCount = countBets(models);
                    if (betCount == -1) {
                        moneyText.setText("请选满14组胜负彩数据");
                    } else {
                        moneyText.setText("共" + betCount + "注，总计 " + betCount * 2 + " 元");
                    }
                    notifyDataSetChanged();
                }
            });

            holder.fourthText.setText(models.get(position).awayTeam);
            holder.fifthText.setText(models.get(position).margin);
            if (models.get(position).option2) {
                holder.loseLayout.setBackgroundColor(Color.parseColor("#ed5b4f"));
                holder.fourthText.setTextColor(Color.parseColor("#ffffff"));
                holder.fifthText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.loseLayout.setBackgroundResource(R.drawable.background_basae_c9);
                holder.fourthText.setTextColor(Color.parseColor("#707376"));
                holder.fifthText.setTextColor(Color.parseColor("#707376"));
            }

            holder.loseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (models.get(position).option2) {
                        holder.loseLayout.setBackgroundResource(R.drawable.background_basae_c9);
                        holder.fourthText.setTextColor(Color.parseColor("#707376"));
                        holder.fifthText.setTextColor(Color.parseColor("#707376"));
                        models.get(position).option2 = false;
                    } else {
                        models.get(position).option2 = true;
                        holder.loseLayout.setBackgroundColor(Color.parseColor("#ed5b4f"));
                        holder.fourthText.setTextColor(Color.parseColor("#ffffff"));
                        holder.fifthText.setTextColor(Color.parseColor("#ffffff"));

                    }
                    betCount = countBets(models);
                    if (betCount == -1) {
                        moneyText.setText("请选满14组胜负彩数据");
                    } else {
                        moneyText.setText("共" + betCount + "注，总计 " + betCount * 2 + " 元");
                    }
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }


    }

    /**
     * Static so that it holds no reference to the dialog; it only caches the row's child views
     * between binds.
     */
    static class ViewHolder {
        private TextView positionText;
        private TextView firstText;
        private TextView secondText;
        private TextView thirdText;
        private TextView fourthText;
        private TextView fifthText;
        private RelativeLayout winLayout;
        private RelativeLayout loseLayout;

    }

}
