/*
 * Shows a dialog for picking goal digits for four matches, each with a home side and an away side,
 * and hands the picks back to a target fragment as a comma-separated string. The earlier picks
 * arrive as eight comma-separated digit groups, and onCreateDialog turns them into the boolean
 * flags option0 to option7 on each model. The adapter flips those flags on tap and recomputes the
 * bet count and cost, and the commit button turns the flags back into the same eight-group string.
 * The models list is shared by reference between the fragment and every adapter built from it, so
 * a flag change made anywhere is seen everywhere. Values are also stored in the arguments bundle
 * so onCreate can rebuild the fields when the fragment is recreated.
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
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.utils.GsonTools;

import java.util.Arrays;
import java.util.List;

/**
 * Description:进球彩页面
 */
@SuppressLint("ValidFragment")
public class MainSaveMoneyJQCDialogFragment extends DialogFragment {
    /**
     * Issue label, shown in the dialog title.
     */
    public String issue;
    /**
     * One model per match; rows read and write their selection flags here directly. Home digits 3,
     * 2, 1 and 0 map to option3, option2, option1 and option0, and away digits 3, 2, 1 and 0 map
     * to option7, option6, option5 and option4.
     */
    public List<MainSaveMoneyFragment.MainSaveMoneyJQCModel> models;
    private ListView listView;
    /**
     * Earlier picks as eight comma-separated groups, home then away for each match in turn, e.g.
     * "31,0,2,2,0,1,3,03".
     */
    public String selectionData;

    public MainSaveMoneyJQCDialogFragment() {
    }

    /**
     * Sets the fields directly for the first creation; when the system recreates the fragment
     * through the no-argument constructor, onCreate refills them from the arguments bundle
     * instead.
     */
    public MainSaveMoneyJQCDialogFragment(String issue, List<MainSaveMoneyFragment.MainSaveMoneyJQCModel> models, String selectionData) {
        this.issue = issue;
        this.models = models;
        this.selectionData = selectionData;
    }

    /**
     * The fields set by the constructor are also written to the arguments bundle (models as JSON),
     * from which onCreate reads them back when the system recreates the dialog.
     */
    public static Fragment newInstance(String issue, List<MainSaveMoneyFragment.MainSaveMoneyJQCModel> models, String selectionData) {
        Bundle bundle = new Bundle();
        bundle.putString("issue", issue);
        bundle.putString("models", GsonTools.toJson(models));
        bundle.putString("selectionData", selectionData);
        Fragment fragment = new MainSaveMoneyJQCDialogFragment(issue, models, selectionData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The layout supplies the title, the running total text, the list, and the cancel, clean
        // and commit buttons.
        View view = inflater.inflate(R.layout.mainsavemoneytop14dialogfragment, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("四场进球彩：" + issue + "期");
        // Kept in a field because the adapter writes the bet count and cost into it every time it
        // binds a row or a flag changes.
        totalView = (TextView) view.findViewById(R.id.tv_money);
        listView = (ListView) view.findViewById(R.id.listview);
        // Binds the rows before the earlier picks are parsed; the adapter is replaced below once
        // the flags are set.
        listView.setAdapter(new MainSaveMoneyJQCAdapter(getActivity(), models));
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消
                dismiss();
            }
        });
        TextView commit = (TextView) view.findViewById(R.id.tv_commit);
        TextView clean = (TextView) view.findViewById(R.id.tv_clean);
        // The picks are applied only when there are exactly eight groups; with any other count the
        // flags keep whatever values the models already hold.
        String[] split = selectionData.split(",");
        if (split.length == 8) {
            // The switch covers indexes 0 to 3, so match i takes groups 2i and 2i+1. Any further
            // model would get two empty strings and have all its flags cleared.
            for (int i = 0; i < models.size(); i++) {
                String home1 = "";
                String away1 = "";
                switch (i) {
                    case 0:
                        home1 = split[0];
                        away1 = split[1];
                        break;
                    case 1:
                        home1 = split[2];
                        away1 = split[3];
                        break;
                    case 2:
                        home1 = split[4];
                        away1 = split[5];
                        break;
                    case 3:
                        home1 = split[6];
                        away1 = split[7];
                        break;
                }
                // Each flag is set from whether its digit appears anywhere in the group, so digit
                // order does not matter: "13" and "31" both set option3 and option1 and clear
                // option2 and option0.
                if (home1.contains("3")) {
                    models.get(i).option3 = true;
                } else {
                    models.get(i).option3 = false;
                }
                if (home1.contains("2")) {
                    models.get(i).option2 = true;
                } else {
                    models.get(i).option2 = false;
                }
                if (home1.contains("1")) {
                    models.get(i).option1 = true;
                } else {
                    models.get(i).option1 = false;
                }
                if (home1.contains("0")) {
                    models.get(i).option0 = true;
                } else {
                    models.get(i).option0 = false;
                }
                // Away digits go to the upper flags, 3 to option7 down to 0 to option4, mirroring
                // the tvA3 to tvA0 buttons in the adapter.
                if (away1.contains("3")) {
                    models.get(i).option7 = true;
                } else {
                    models.get(i).option7 = false;
                }
                if (away1.contains("2")) {
                    models.get(i).option6 = true;
                } else {
                    models.get(i).option6 = false;
                }
                if (away1.contains("1")) {
                    models.get(i).option5 = true;
                } else {
                    models.get(i).option5 = false;
                }
                if (away1.contains("0")) {
                    models.get(i).option4 = true;
                } else {
                    models.get(i).option4 = false;
                }
            }
        }
        // A fresh adapter makes every row rebind from the flags that were just parsed, and it also
        // refreshes the total text.
        listView.setAdapter(new MainSaveMoneyJQCAdapter(getActivity(), models));
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清空
                for (MainSaveMoneyFragment.MainSaveMoneyJQCModel model : models) {
                    // Clears both sides of every match; with any side empty, count() returns -1
                    // and the total shows the prompt instead of a price.
                    model.option4 = false;
                    model.option5 = false;
                    model.option6 = false;
                    model.option7 = false;
                    model.option0 = false;
                    model.option1 = false;
                    model.option2 = false;
                    model.option3 = false;
                    // Setting a new adapter rebinds all rows, so the cleared buttons and the total
                    // show at once.
                    listView.setAdapter(new MainSaveMoneyJQCAdapter(getActivity(), models));
                }
            }
        });
        // Builds the result in the same eight-group format that onCreateDialog parses, then
        // returns it only if every side has at least one digit.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定
                resultBuilder = new StringBuilder();
                // Digits are always appended in the order 3, 2, 1, 0, so for example home {0, 3}
                // comes out as "30" whatever order they were tapped in.
                for (int i = 0; i < models.size(); i++) {
                    if (models.get(i).option3) {
                        resultBuilder.append("3");
                    }
                    if (models.get(i).option2) {
                        resultBuilder.append("2");
                    }
                    if (models.get(i).option1) {
                        resultBuilder.append("1");
                    }
                    if (models.get(i).option0) {
                        resultBuilder.append("0");
                    }
                    // A comma follows a side only when that side has a pick; an empty side adds
                    // nothing, so the group count drops below eight and the check below fails.
                    if (models.get(i).option3 || models.get(i).option2 || models.get(i).option1 || models.get(i).option0) {
                        resultBuilder.append(",");
                    }

                    if (models.get(i).option7) {
                        resultBuilder.append("3");
                    }
                    if (models.get(i).option6) {
                        resultBuilder.append("2");
                    }
                    if (models.get(i).option5) {
                        resultBuilder.append("1");
                    }
                    if (models.get(i).option4) {
                        resultBuilder.append("0");
                    }
                    // No comma follows the last away side, so a full pick has exactly seven
                    // commas, e.g. "1,0,2,1,0,0,3,3".
                    if (i != 3) {
                        if (models.get(i).option7 || models.get(i).option6 || models.get(i).option5 || models.get(i).option4) {
                            resultBuilder.append(",");
                        }
                    }
                }
                // split drops trailing empty strings, so a string ending in a comma gives fewer
                // than eight parts and is rejected.
                String[] split = resultBuilder.toString().toString().trim().split(",");
                // Example: if match 2 has no away pick, the string is "1,0,2,0,0,3,3", which
                // splits into seven parts and leads to the toast.
                if (split.length == 8) {
                    // 10085 is the result code the target fragment receives in onActivityResult.
                    sendResult(10085);
                    dismiss();
                } else {
                    // The prompt asks the user to fill all four groups; the dialog stays open so
                    // they can finish.
                    Toast.makeText(getActivity(), "请选满4组进球彩进球数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(view);
        Dialog dialog = builder.create();
        // A tap outside the dialog closes it like cancel, with no result sent.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Sends the last built result string under the "data" extra, with the target request code,
     * straight to the target fragment's onActivityResult. It does nothing if no target fragment
     * was set. It reads resultBuilder, so the commit handler must fill it first.
     */
    public void sendResult(int resultCode) {
        if (getTargetFragment() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", resultBuilder.toString());
        getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, intent);
    }

    /**
     * Filled only by the commit handler; sendResult reads it afterwards.
     */
    public StringBuilder resultBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fields start empty because the no-argument constructor ran, so they
        // are restored from the arguments that newInstance stored.
        if (savedInstanceState != null) {
            issue = getArguments().getString("issue");
            // The restored list is the fixed-size list from Arrays.asList over fresh objects
            // parsed from JSON; flags can still be changed, but the list cannot grow or shrink.
            models = Arrays.asList(GsonTools.fromJson(getArguments().getString("models"), MainSaveMoneyFragment.MainSaveMoneyJQCModel[].class));
            selectionData = getArguments().getString("selectionData");
        }
        // Full-screen theme with no title bar; onCreateView then paints the dialog window white.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    /**
     * Total line in the dialog layout, updated by the adapter.
     */
    private TextView totalView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background white before the normal view creation runs.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Builds the four match rows. Each tap flips a model flag, recolours the button, recomputes
     * the total and calls notifyDataSetChanged so every row redraws from the flags.
     */
    public class MainSaveMoneyJQCAdapter extends BaseAdapter {
        public FragmentActivity activity;

        public MainSaveMoneyJQCAdapter(FragmentActivity activity, List<MainSaveMoneyFragment.MainSaveMoneyJQCModel> models) {
            this.activity = activity;
            this.models = models;
        }

        /**
         * Same list object as the fragment's models, so flag changes here are what commit reads.
         */
        public List<MainSaveMoneyFragment.MainSaveMoneyJQCModel> models;

        @Override
        public int getCount() {
            // Always four rows, and getView reads models.get(position), so the list needs at least
            // four entries.
            return 4;
        }

        // Number of bets: product of home and away selections per match, -1 if any side is empty
        private int count() {
            int count = 1;
            for (int i = 0; i < models.size(); i++) {
                // Returns -1 as soon as one match has an empty home side or an empty away side, so
                // no partial product is shown.
                if ((!models.get(i).option3 && !models.get(i).option2 && !models.get(i).option1 && !models.get(i).option0) ||
                        (!models.get(i).option7 && !models.get(i).option6 && !models.get(i).option5 && !models.get(i).option4)) {
                    count = -1;
                    break;
                }
                int home = models.get(i).option3 ? 1 : 0;
                if (models.get(i).option2) home++;
                if (models.get(i).option1) home++;
                if (models.get(i).option0) home++;
                int away = models.get(i).option7 ? 1 : 0;
                if (models.get(i).option6) away++;
                if (models.get(i).option5) away++;
                if (models.get(i).option4) away++;
                // Example: the first match picks home {1, 2} and away {0}, and the other three
                // pick one digit per side, so count = 1*2*1*1*1*1*1 = 2 bets.
                count = count * home * away;
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            // Rows are read by position straight from models, so no item or id is needed.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Shared per adapter rather than per row; each getView call points them at the row being
         * bound, and notifyDataSetChanged redraws all rows from the flags.
         */
        private TextView positionView;
        private TextView homeTeamView;
        private TextView awayTeamView;

        private TextView homeOption0View;
        private TextView homeOption1View;
        private TextView homeOption2View;
        private TextView homeOption3View;

        private TextView awayOption0View;
        private TextView awayOption1View;
        private TextView awayOption2View;
        private TextView awayOption3View;

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Recycled row views are reused as they are; each button's colour and click listener
            // are set again below, so no old state carries over.
            if (view == null) {
                view = View.inflate(activity, R.layout.mainsavemoneyjqcadapter, null);
            }
            positionView = (TextView) view.findViewById(R.id.tv_position);
            // Rows are numbered from 1 for display.
            positionView.setText("" + (position + 1));
            homeTeamView = (TextView) view.findViewById(R.id.tv_Hteam);
            homeTeamView.setText(models.get(position).homeTeam);
            awayTeamView = (TextView) view.findViewById(R.id.tv_Ateam);
            awayTeamView.setText(models.get(position).awayTeam);
            // The total is recomputed whenever any row binds, so it tracks the flags even after
            // the clean or parse steps replace the adapter.
            int count = count();
            if (count == -1) {
                totalView.setText("请选满4组进球彩进球数据");
            } else {
                // Each bet costs 2 units: with 2 bets the text shows 2 bets and a total of 4.
                totalView.setText("共" + count + "注，总计 " + (count * 2) + " 元");
            }
            // Selected buttons get white text on a red fill; unselected ones get a drawable
            // background and grey text.
            homeOption0View = (TextView) view.findViewById(R.id.tvH0);
            if (models.get(position).option0) {
                homeOption0View.setTextColor(Color.parseColor("#FFFFFF"));
                homeOption0View.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                homeOption0View.setBackgroundResource(R.drawable.background_basae_c9);
                homeOption0View.setTextColor(Color.parseColor("#707376"));
            }
            // Flips the flag first, recolours this button, then refreshes the total and the whole
            // list so all rows reflect the shared flags.
            homeOption0View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(position).option0) {
                        homeOption0View.setBackgroundResource(R.drawable.background_basae_c9);
                        homeOption0View.setTextColor(Color.parseColor("#707376"));
                        models.get(position).option0 = false;
                    } else {
                        models.get(position).option0 = true;
                        homeOption0View.setTextColor(Color.parseColor("#FFFFFF"));
                        homeOption0View.setBackgroundColor(Color.parseColor("#ed5b4f"));
                    }
                    int count = count();
                    if (count == -1) {
                        totalView.setText("请选满4组进球彩进球数据");
                    } else {
                        totalView.setText("共" + count + "注，总计 " + (count * 2) + " 元");
                    }
                    // Rebinding every row keeps colours and the total in step with the model
                    // flags.
                    notifyDataSetChanged();
                }
            });
            homeOption1View = (TextView) view.findViewById(R.id.tvH1);
            if (models.get(position).option1) {
                homeOption1View.setTextColor(Color.parseColor("#FFFFFF"));
                homeOption1View.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                homeOption1View.setBackgroundResource(R.drawable.background_basae_c9);
                homeOption1View.setTextColor(Color.parseColor("#707376"));
            }
            homeOption1View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(position).option1) {
                        homeOption1View.setBackgroundResource(R.drawable.background_basae_c9);
                        homeOption1View.setTextColor(Color.parseColor("#707376"));
                        models.get(position).option1 = false;
                    } else {
                        models.get(position).option1 = true;
                        homeOption1View.setTextColor(Color.parseColor("#FFFFFF"));
                        homeOption1View.setBackgroundColor(Color.parseColor("#ed5b4f"));
                    }
                    int count = count();
                    if (count == -1) {
                        totalView.setText("请选满4组进球彩进球数据");
                    } else {
                        totalView.setText("共" + count + "注，总计 " + (count * 2) + " 元");
                    }
                    notifyDataSetChanged();
                }
            });
            homeOption2View = (TextView) view.findViewById(R.id.tvH2);
            if (models.get(position).option2) {
                homeOption2View.setTextColor(Color.parseColor("#FFFFFF"));
                homeOption2View.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                homeOption2View.setBackgroundResource(R.drawable.background_basae_c9);
                homeOption2View.setTextColor(Color.parseColor("#707376"));
            }
            homeOption2View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(position).option2) {
                        homeOption2View.setBackgroundResource(R.drawable.background_basae_c9);
                        homeOption2View.setTextColor(Color.parseColor("#707376"));
                        models.get(position).option2 = false;
                    } else {
                        models.get(position).option2 = true;
                        homeOption2View.setTextColor(Color.parseColor("#FFFFFF"));
                        homeOption2View.setBackgroundColor(Color.parseColor("#ed5b4f"));
                    }
                    int count = count();
                    if (count == -1) {
                        totalView.setText("请选满4组进球彩进球数据");
                    } else {
                        totalView.setText("共" + count + "注，总计 " + (count * 2) + " 元");
                    }
                    notifyDataSetChanged();
                }
            });
            homeOption3View = (TextView) view.findViewById(R.id.tvH3);
            if (models.get(position).option3) {
                homeOption3View.setTextColor(Color.parseColor("#FFFFFF"));
                homeOption3View.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                homeOption3View.setBackgroundResource(R.drawable.background_basae_c9);
                homeOption3View.setTextColor(Color.parseColor("#707376"));
            }
            homeOption3View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(position).option3) {
                        homeOption3View.setBackgroundResource(R.drawable.background_basae_c9);
                        homeOption3View.setTextColor(Color.parseColor("#707376"));
                        models.get(position).option3 = false;
                    } else {
                        models.get(position).option3 = true;
                        homeOption3View.setTextColor(Color.parseColor("#FFFFFF"));
                        homeOption3View.setBackgroundColor(Color.parseColor("#ed5b4f"));
                    }
                    int count = count();
                    if (count == -1) {
                        totalView.setText("请选满4组进球彩进球数据");
                    } else {
                        totalView.setText("共" + count + "注，总计 " + (count * 2) + " 元");
                    }
                    notifyDataSetChanged();
                }
            });
            // Away buttons map tvA0 to tvA3 onto option4 to option7, so the away digit is the flag
            // number minus 4.
            awayOption0View = (TextView) view.findViewById(R.id.tvA0);
            if (models.get(position).option4) {
                awayOption0View.setTextColor(Color.parseColor("#FFFFFF"));
                awayOption0View.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                awayOption0View.setBackgroundResource(R.drawable.background_basae_c9);
                awayOption0View.setTextColor(Color.parseColor("#707376"));
            }
            awayOption0View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(position).option4) {
                        awayOption0View.setBackgroundResource(R.drawable.background_basae_c9);
                        awayOption0View.setTextColor(Color.parseColor("#707376"));
                        models.get(position).option4 = false;
                    } else {
                        models.get(position).option4 = true;
                        awayOption0View.setTextColor(Color.parseColor("#FFFFFF"));
                        awayOption0View.setBackgroundColor(Color.parseColor("#ed5b4f"));
                    }
                    int count = count();
                    if (count == -1) {
                        totalView.setText("请选满4组进球彩进球数据");
                    } else {
                        totalView.setText("共" + count + "注，总计 " + (count * 2) + " 元");
                    }
                    notifyDataSetChanged();
                }
            });
            awayOption1View = (TextView) view.findViewById(R.id.tvA1);
            if (models.get(position).option5) {
                awayOption1View.setTextColor(Color.parseColor("#FFFFFF"));
                awayOption1View.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                awayOption1View.setBackgroundResource(R.drawable.background_basae_c9);
                awayOption1View.setTextColor(Color.parseColor("#707376"));
            }
            awayOption1View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(position).option5) {
                        awayOption1View.setBackgroundResource(R.drawable.background_basae_c9);
                        awayOption1View.setTextColor(Color.parseColor("#707376"));
                        models.get(position).option5 = false;
                    } else {
                        models.get(position).option5 = true;
                        awayOption1View.setTextColor(Color.parseColor("#FFFFFF"));
                        awayOption1View.setBackgroundColor(Color.parseColor("#ed5b4f"));
                    }
                    int count = count();
                    if (count == -1) {
                        totalView.setText("请选满4组进球彩进球数据");
                    } else {
                        totalView.setText("共" + count + "注，总计 " + (count * 2) + " 元");
                    }
                    notifyDataSetChanged();
                }
            });
            awayOption2View = (TextView) view.findViewById(R.id.tvA2);
            if (models.get(position).option6) {
                awayOption2View.setTextColor(Color.parseColor("#FFFFFF"));
                awayOption2View.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                awayOption2View.setBackgroundResource(R.drawable.background_basae_c9);
                awayOption2View.setTextColor(Color.parseColor("#707376"));
            }
            awayOption2View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(position).option6) {
                        awayOption2View.setBackgroundResource(R.drawable.background_basae_c9);
                        awayOption2View.setTextColor(Color.parseColor("#707376"));
                        models.get(position).option6 = false;
                    } else {
                        models.get(position).option6 = true;
                        awayOption2View.setTextColor(Color.parseColor("#FFFFFF"));
                        awayOption2View.setBackgroundColor(Color.parseColor("#ed5b4f"));
                    }
                    int count = count();
                    if (count == -1) {
                        totalView.setText("请选满4组进球彩进球数据");
                    } else {
                        totalView.setText("共" + count + "注，总计 " + (count * 2) + " 元");
                    }
                    notifyDataSetChanged();
                }
            });
            awayOption3View = (TextView) view.findViewById(R.id.tvA3);
            if (models.get(position).option7) {
                awayOption3View.setTextColor(Color.parseColor("#FFFFFF"));
                awayOption3View.setBackgroundColor(Color.parseColor("#ed5b4f"));
            } else {
                awayOption3View.setBackgroundResource(R.drawable.background_basae_c9);
                awayOption3View.setTextColor(Color.parseColor("#707376"));
            }
            awayOption3View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(position).option7) {
                        awayOption3View.setBackgroundResource(R.drawable.background_basae_c9);
                        awayOption3View.setTextColor(Color.parseColor("#707376"));
                        models.get(position).option7 = false;
                    } else {
                        models.get(position).option7 = true;
                        awayOption3View.setTextColor(Color.parseColor("#FFFFFF"));
                        awayOption3View.setBackgroundColor(Color.parseColor("#ed5b4f"));
                    }
                    int count = count();
                    if (count == -1) {
                        totalView.setText("请选满4组进球彩进球数据");
                    } else {
                        totalView.setText("共" + count + "注，总计 " + (count * 2) + " 元");
                    }
                    notifyDataSetChanged();
                }
            });
            // The same row view is returned with its text, colours and listeners refreshed for
            // this position.
            return view;
        }
    }
}
