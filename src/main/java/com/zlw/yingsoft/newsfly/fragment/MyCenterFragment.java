/*
 * Shows a chat-list page with one text view; tapping it opens a RongIM private conversation with a
 * fixed target id and title. onCreateView inflates and binds the view, and the fragment itself
 * acts as the click listener.
 */
package com.zlw.yingsoft.newsfly.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class MyCenterFragment extends BaseFragment implements View.OnClickListener{

    private TextView zs;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.liaotianliebiao,container,false);
        initview(view);
        initlitense();
        return view;
    }

    private void initlitense(){
        zs.setOnClickListener(this);
    }

    private void initview(View view){
        zs = (TextView) view.findViewById(R.id.zs);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.zs:
                // Opens the RongIM conversation screen from the hosting activity; because the
                // target id and title are literals, every tap opens the same conversation.
                RongIM.getInstance().startConversation(getActivity(),
                        Conversation.ConversationType.PRIVATE,"002","宝宝一号");
        }
    }
}
