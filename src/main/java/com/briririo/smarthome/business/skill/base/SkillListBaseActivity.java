/*
 * Provides the shared screen for picking one skill of a product. initData reads the family id, the
 * product, the currently chosen skill and the skill list from the intent, and binds them to a
 * SkillListAdapter. Subclasses decide what a selection means by implementing onSkillSelected.
 */
package com.briririo.smarthome.business.skill.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.skill.bean.Skill;
import com.briririo.smarthome.business.skill.bean.SkillProd;

import java.util.ArrayList;

public abstract class SkillListBaseActivity extends BaseActivity {

    protected  Toolbar toolbar;
    protected  TextView titleView;
    protected  TextView rightTextView;
    protected  ListView listView;
    /**
     * Public, together with skills, so that code outside this class can reach the list and its
     * adapter.
     */
    public SkillListAdapter adapter;
    protected  String familyId;
    protected  SkillProd prod;
    protected  Skill currentSkill;

    public ArrayList<Skill> skills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skilllist);
    }

    @Override
    protected void initView() {
        toolbar = findView(R.id.tb_common_toolbar);
        titleView = findView(R.id.tv_toolbar_title);
        rightTextView = findView(R.id.tv_toolbar_right_content);

        toolbar.a("");
        rightTextView.setText(getString(R.string.addFamilyNameSaveLabel));

        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);
        getSupportActionBar().a(true);
        toolbar.f(R.mipmap.ic_back);
        toolbar.a(new ToolbarBackListener(this, 200L));

        listView = findView(R.id.lv_skill_list);
    }

    @Override
    protected void initListener() {
        setClickListener(rightTextView);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        familyId = intent.getStringExtra("intent_familyid");
        // This product extra uses the key intent_skill_prod, and it is required because its name
        // becomes the title.
        prod = (SkillProd) intent.getSerializableExtra("intent_skill_prod");
        titleView.setText(prod.getProdName());
        currentSkill = (Skill) intent.getSerializableExtra("intent_now_skill");

        skills = (ArrayList<Skill>) intent.getSerializableExtra("intent_skill_list");

        // A missing list extra becomes an empty list, so the adapter shows zero rows instead of
        // failing.
        if (skills == null) {
            skills = new ArrayList<>();
        }

        // currentSkill may be null when the intent has no intent_now_skill extra.
        adapter = new SkillListAdapter(context, skills, currentSkill);
        listView.setAdapter(adapter);
    }

    /**
     * Each subclass decides what happens when a skill is chosen.
     */
    protected abstract void onSkillSelected(Skill skill);
}
